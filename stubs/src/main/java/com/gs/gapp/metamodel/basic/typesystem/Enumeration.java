// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic.typesystem;

import java.util.ArrayList;
import java.util.List;

/**
 * An enumeration with its entries in model order.
 */
public class Enumeration extends Type {

	private final List<EnumerationEntry> enumerationEntries = new ArrayList<>();

	public Enumeration(String name) {
		super(name);
	}

	public List<EnumerationEntry> getEnumerationEntries() {
		return this.enumerationEntries;
	}

	public void addEnumerationEntry(EnumerationEntry enumerationEntry) {
		this.enumerationEntries.add(enumerationEntry);
	}
}
