// Stands in for the generator platform's predefined Java types.
package vd.predef.java.lang;

import com.gs.gapp.metamodel.java.JavaTypeI;

import vd.predef.Predefined;

/**
 * The shared types java.lang.Long and long.
 */
public final class Long {

	private static final JavaTypeI TYPE = Predefined.type("java.lang", "Long");
	private static final JavaTypeI PRIMITIVE_TYPE = Predefined.primitive("long");

	public static JavaTypeI getType() {
		return TYPE;
	}

	public static JavaTypeI getPrimitiveType() {
		return PRIMITIVE_TYPE;
	}
}
