// Stands in for the generator platform's Java metamodel.
package com.gs.gapp.metamodel.java;

import com.gs.gapp.metamodel.basic.ModelElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A Java class or enum: its modifiers (0x400 marks an abstract one), package, fields and methods.
 */
public abstract class JavaBaseClass extends ModelElement implements JavaTypeI {

	private final int modifiers;
	private final JavaPackage javaPackage;
	private final List<JavaField> fields = new ArrayList<>();
	private final List<JavaMethod> methods = new ArrayList<>();

	public JavaBaseClass(String name, int modifiers, JavaPackage javaPackage) {
		super(name);
		this.modifiers = modifiers;
		this.javaPackage = javaPackage;
	}

	public int getModifiers() {
		return this.modifiers;
	}

	public JavaPackage getJavaPackage() {
		return this.javaPackage;
	}

	public List<JavaField> getFields() {
		return this.fields;
	}

	public List<JavaMethod> getMethods() {
		return this.methods;
	}

	@Override
	public boolean isPrimitive() {
		return false;
	}

	@Override
	public String toString() {
		return this.javaPackage == null ? this.getName() : this.javaPackage + "." + this.getName();
	}
}
