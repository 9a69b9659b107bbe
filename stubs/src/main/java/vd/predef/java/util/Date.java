// Stands in for the generator platform's predefined Java types.
package vd.predef.java.util;

import com.gs.gapp.metamodel.java.JavaTypeI;

import vd.predef.Predefined;

/**
 * The shared type java.util.Date.
 */
public final class Date {

	private static final JavaTypeI TYPE = Predefined.type("java.util", "Date");

	public static JavaTypeI getType() {
		return TYPE;
	}
}
