// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic;

/**
 * A module of a model; its elements live in its namespace.
 */
public class Module extends ModelElement {

	private final NamespaceI namespace;

	public Module(String name, NamespaceI namespace) {
		super(name);
		this.namespace = namespace;
	}

	public NamespaceI getNamespace() {
		return this.namespace;
	}
}
