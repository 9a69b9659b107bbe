// Stands in for the generator platform's predefined Java types.
package vd.predef.java.lang;

import com.gs.gapp.metamodel.java.JavaTypeI;

import vd.predef.Predefined;

/**
 * The shared types java.lang.Boolean and boolean.
 */
public final class Boolean {

	private static final JavaTypeI TYPE = Predefined.type("java.lang", "Boolean");
	private static final JavaTypeI PRIMITIVE_TYPE = Predefined.primitive("boolean");

	public static JavaTypeI getType() {
		return TYPE;
	}

	public static JavaTypeI getPrimitiveType() {
		return PRIMITIVE_TYPE;
	}
}
