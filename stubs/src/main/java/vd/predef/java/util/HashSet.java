// Stands in for the generator platform's predefined Java types.
package vd.predef.java.util;

import com.gs.gapp.metamodel.java.JavaParameterizedType;
import com.gs.gapp.metamodel.java.JavaTypeI;

import vd.predef.Predefined;

/**
 * The generic type java.util.HashSet.
 */
public final class HashSet {

	private static final JavaTypeI TYPE = Predefined.type("java.util", "HashSet");

	/**
	 * java.util.HashSet with the given type argument.
	 */
	public static JavaTypeI getParameterizedType(JavaTypeI typeArgument) {
		return new JavaParameterizedType(TYPE, typeArgument);
	}
}
