// Stands in for the generator platform's predefined Java types.
package vd.predef.java.lang;

import com.gs.gapp.metamodel.java.JavaTypeI;

import vd.predef.Predefined;

/**
 * The shared types java.lang.Character and char.
 */
public final class Character {

	private static final JavaTypeI TYPE = Predefined.type("java.lang", "Character");
	private static final JavaTypeI PRIMITIVE_TYPE = Predefined.primitive("char");

	public static JavaTypeI getType() {
		return TYPE;
	}

	public static JavaTypeI getPrimitiveType() {
		return PRIMITIVE_TYPE;
	}
}
