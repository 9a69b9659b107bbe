// Stands in for the generator platform's Java metamodel.
package com.gs.gapp.metamodel.java;

import java.util.ArrayList;
import java.util.List;

/**
 * A Java enum with its entries.
 */
public class JavaEnumeration extends JavaBaseClass {

	private final List<JavaEnumerationEntry> entries = new ArrayList<>();

	public JavaEnumeration(String name, int modifiers, JavaPackage javaPackage) {
		super(name, modifiers, javaPackage);
	}

	public List<JavaEnumerationEntry> getEntries() {
		return this.entries;
	}
}
