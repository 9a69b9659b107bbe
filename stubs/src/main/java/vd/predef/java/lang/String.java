// Stands in for the generator platform's predefined Java types.
package vd.predef.java.lang;

import com.gs.gapp.metamodel.java.JavaTypeI;

import vd.predef.Predefined;

/**
 * The shared type java.lang.String.
 */
public final class String {

	private static final JavaTypeI TYPE = Predefined.type("java.lang", "String");

	public static JavaTypeI getType() {
		return TYPE;
	}
}
