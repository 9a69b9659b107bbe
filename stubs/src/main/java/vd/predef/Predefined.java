// Stands in for the generator platform's predefined Java types.
package vd.predef;

import com.gs.gapp.metamodel.java.JavaClass;
import com.gs.gapp.metamodel.java.JavaPackage;
import com.gs.gapp.metamodel.java.JavaPrimitiveType;
import com.gs.gapp.metamodel.java.JavaTypeI;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

/**
 * Makes the shared predefined Java types and knows them, so that a conversion, which looks them up
 * and does not create them, never returns them as its own.
 */
public final class Predefined {

	private static final Set<Object> TYPES = Collections.synchronizedSet(Collections.newSetFromMap(new IdentityHashMap<>()));

	private Predefined() {
	}

	/**
	 * A type in a package, e.g. ("java.lang", "String").
	 */
	public static JavaTypeI type(String packageName, String name) {
		JavaPackage javaPackage = null;
		for (String part : packageName.split("[.]")) {
			javaPackage = new JavaPackage(part, javaPackage);
		}
		return register(new JavaClass(name, 4, javaPackage));
	}

	public static JavaTypeI primitive(String name) {
		return register(new JavaPrimitiveType(name));
	}

	public static boolean contains(Object element) {
		return TYPES.contains(element);
	}

	private static JavaTypeI register(JavaTypeI type) {
		TYPES.add(type);
		return type;
	}
}
