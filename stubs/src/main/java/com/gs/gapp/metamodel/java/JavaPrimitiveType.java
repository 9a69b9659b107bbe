// Stands in for the generator platform's Java metamodel.
package com.gs.gapp.metamodel.java;

import com.gs.gapp.metamodel.basic.ModelElement;

/**
 * A Java primitive type such as int.
 */
public class JavaPrimitiveType extends ModelElement implements JavaTypeI {

	public JavaPrimitiveType(String name) {
		super(name);
	}

	@Override
	public boolean isPrimitive() {
		return true;
	}
}
