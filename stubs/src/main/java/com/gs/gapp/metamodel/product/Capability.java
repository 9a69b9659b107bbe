// Stands in for the generator platform's product metamodel.
package com.gs.gapp.metamodel.product;

import com.gs.gapp.metamodel.basic.ModelElement;

/**
 * A capability of a product, the context a model is converted in.
 */
public class Capability extends ModelElement {

	public Capability(String name) {
		super(name);
	}
}
