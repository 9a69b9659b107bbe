// Stands in for the generator platform's Java metamodel.
package com.gs.gapp.metamodel.java;

import com.gs.gapp.metamodel.basic.ModelElement;

import java.util.ArrayList;
import java.util.List;

/**
 * A Java package; a new package is owned by its parent.
 */
public class JavaPackage extends ModelElement {

	private final JavaPackage parent;
	private final List<JavaPackage> ownedPackages = new ArrayList<>();

	public JavaPackage(String name, JavaPackage parent) {
		super(name);
		this.parent = parent;
		if (parent != null) {
			parent.ownedPackages.add(this);
		}
	}

	public List<JavaPackage> getOwnedPackages() {
		return this.ownedPackages;
	}

	public String getQualifiedName(String separator) {
		return this.parent == null ? this.getName() : this.parent.getQualifiedName(separator) + separator + this.getName();
	}

	@Override
	public String toString() {
		return this.getQualifiedName(".");
	}
}
