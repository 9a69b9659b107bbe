// Stands in for the generator platform's Java metamodel.
package com.gs.gapp.metamodel.java;

import com.gs.gapp.metamodel.basic.ModelElement;

/**
 * An array of a Java type, e.g. int[][] for int with two dimensions.
 */
public class JavaArrayType extends ModelElement implements JavaTypeI {

	public JavaArrayType(JavaTypeI componentType, int dimensions) {
		super(componentType + "[]".repeat(dimensions));
	}

	@Override
	public boolean isPrimitive() {
		return false;
	}
}
