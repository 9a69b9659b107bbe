// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic.typesystem;

import com.gs.gapp.metamodel.basic.ModelElement;

/**
 * An entry of an enumeration: its name and, maybe, a body.
 */
public class EnumerationEntry extends ModelElement {

	public EnumerationEntry(String name) {
		super(name);
	}
}
