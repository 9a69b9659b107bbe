// Stands in for the generator platform's Java metamodel.
package com.gs.gapp.metamodel.java;

import java.util.ArrayList;
import java.util.List;

/**
 * A Java class with its parent and constructors.
 */
public class JavaClass extends JavaBaseClass {

	private final List<JavaMethod> constructors = new ArrayList<>();
	private JavaTypeI parent;

	public JavaClass(String name, int modifiers, JavaPackage javaPackage) {
		super(name, modifiers, javaPackage);
	}

	public JavaTypeI getParent() {
		return this.parent;
	}

	public void setParent(JavaTypeI parent) {
		this.parent = parent;
	}

	public List<JavaMethod> getConstructors() {
		return this.constructors;
	}

	/**
	 * The constructor without parameters, or null.
	 */
	public JavaMethod getNoArgsConstructor() {
		for (JavaMethod constructor : this.constructors) {
			if (constructor.getParameterTypes().isEmpty()) {
				return constructor;
			}
		}
		return null;
	}
}
