// Stands in for the generator platform's predefined Java types.
package vd.predef.java.util;

import com.gs.gapp.metamodel.java.JavaParameterizedType;
import com.gs.gapp.metamodel.java.JavaTypeI;

import vd.predef.Predefined;

/**
 * The generic type java.util.List.
 */
public final class List {

	private static final JavaTypeI TYPE = Predefined.type("java.util", "List");

	/**
	 * java.util.List with the given type argument.
	 */
	public static JavaTypeI getParameterizedType(JavaTypeI typeArgument) {
		return new JavaParameterizedType(TYPE, typeArgument);
	}
}
