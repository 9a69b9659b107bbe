// Stands in for the generator platform's predefined Java types.
package vd.predef.java.lang;

import com.gs.gapp.metamodel.java.JavaTypeI;

import vd.predef.Predefined;

/**
 * The shared type java.lang.RuntimeException.
 */
public final class RuntimeException {

	private static final JavaTypeI TYPE = Predefined.type("java.lang", "RuntimeException");

	public static JavaTypeI getType() {
		return TYPE;
	}
}
