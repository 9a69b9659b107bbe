// Stands in for the generator platform's predefined Java types.
package vd.predef.java.lang;

import com.gs.gapp.metamodel.java.JavaTypeI;

import vd.predef.Predefined;

/**
 * The shared type java.lang.Exception.
 */
public final class Exception {

	private static final JavaTypeI TYPE = Predefined.type("java.lang", "Exception");

	public static JavaTypeI getType() {
		return TYPE;
	}
}
