// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic.typesystem;

/**
 * A primitive type of the basic model, e.g. sint32 or string.
 */
public class PrimitiveType extends Type {

	public PrimitiveType(String name) {
		super(name);
	}
}
