// Stands in for the generator platform's predefined Java types.
package vd.predef.java.math;

import com.gs.gapp.metamodel.java.JavaTypeI;

import vd.predef.Predefined;

/**
 * The shared type java.math.BigDecimal.
 */
public final class BigDecimal {

	private static final JavaTypeI TYPE = Predefined.type("java.math", "BigDecimal");

	public static JavaTypeI getType() {
		return TYPE;
	}
}
