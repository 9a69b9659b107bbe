// Stands in for the generator platform's Java metamodel.
package com.gs.gapp.metamodel.java;

import com.gs.gapp.metamodel.basic.ModelElement;

import java.util.List;

/**
 * A method or constructor of a Java class with its return type (null for none) and parameter types.
 */
public class JavaMethod extends ModelElement {

	private final JavaTypeI returnType;
	private final List<JavaTypeI> parameterTypes;

	public JavaMethod(String name, JavaTypeI returnType, List<JavaTypeI> parameterTypes) {
		super(name);
		this.returnType = returnType;
		this.parameterTypes = parameterTypes;
	}

	public JavaTypeI getReturnType() {
		return this.returnType;
	}

	public List<JavaTypeI> getParameterTypes() {
		return this.parameterTypes;
	}
}
