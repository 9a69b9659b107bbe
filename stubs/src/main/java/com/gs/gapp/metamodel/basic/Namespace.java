// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic;

/**
 * A namespace, named with a dotted name such as "com.example.shop".
 */
public class Namespace extends ModelElement implements NamespaceI {

	public Namespace(String name) {
		super(name);
	}
}
