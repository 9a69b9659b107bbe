// Stands in for the generator platform's Java metamodel.
package com.gs.gapp.metamodel.java;

import com.gs.gapp.metamodel.basic.ModelElement;

/**
 * A generic Java type with one type argument, e.g. java.util.List&lt;java.lang.String&gt;.
 */
public class JavaParameterizedType extends ModelElement implements JavaTypeI {

	private final JavaTypeI typeArgument;

	public JavaParameterizedType(JavaTypeI rawType, JavaTypeI typeArgument) {
		super(rawType + "<" + typeArgument + ">");
		this.typeArgument = typeArgument;
	}

	public JavaTypeI getTypeArgument() {
		return this.typeArgument;
	}

	@Override
	public boolean isPrimitive() {
		return false;
	}
}
