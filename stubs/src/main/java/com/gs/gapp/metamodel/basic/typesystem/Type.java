// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic.typesystem;

import com.gs.gapp.metamodel.basic.ModelElement;

/**
 * What a field can have as its type: a primitive type, a complex type or an enumeration.
 */
public class Type extends ModelElement {

	public Type(String name) {
		super(name);
	}
}
