// Stands in for the generator platform's Java metamodel.
package com.gs.gapp.metamodel.java;

import com.gs.gapp.metamodel.basic.ModelElement;

/**
 * A field of a Java class: its type, the type it is initialized with and its array size.
 */
public class JavaField extends ModelElement {

	private final JavaTypeI javaType;
	private final JavaBaseClass owner;
	private JavaTypeI initializerType;
	private Integer arraySize;

	public JavaField(String name, JavaTypeI javaType, JavaBaseClass owner) {
		super(name);
		this.javaType = javaType;
		this.owner = owner;
	}

	public JavaTypeI getJavaType() {
		return this.javaType;
	}

	public JavaBaseClass getOwner() {
		return this.owner;
	}

	public JavaTypeI getInitializerType() {
		return this.initializerType;
	}

	public void setInitializerType(JavaTypeI initializerType) {
		this.initializerType = initializerType;
	}

	public Integer getArraySize() {
		return this.arraySize;
	}

	public void setArraySize(Integer arraySize) {
		this.arraySize = arraySize;
	}
}
