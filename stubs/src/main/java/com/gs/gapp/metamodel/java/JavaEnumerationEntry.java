// Stands in for the generator platform's Java metamodel.
package com.gs.gapp.metamodel.java;

import com.gs.gapp.metamodel.basic.ModelElement;

/**
 * An entry of a Java enum; a new entry is added to its enum.
 */
public class JavaEnumerationEntry extends ModelElement {

	private JavaEnumeration owner;

	public JavaEnumerationEntry(String name, JavaEnumeration owner) {
		super(name);
		this.owner = owner;
		owner.getEntries().add(this);
	}

	/**
	 * Sets the owner only; the entry is not added to it again.
	 */
	public void setOwner(JavaEnumeration owner) {
		this.owner = owner;
	}
}
