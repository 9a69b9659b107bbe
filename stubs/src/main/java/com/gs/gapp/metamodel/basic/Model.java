// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A model: its elements, in the order they were added. Its originating element is the model it
 * was made from.
 */
public class Model extends ModelElement {

	private final List<ModelElementI> elements = new ArrayList<>();

	public Model(String name) {
		super(name);
	}

	public void addElement(ModelElementI element) {
		this.elements.add(element);
	}

	public List<ModelElementI> getElements() {
		return this.elements;
	}

	public <T> Set<T> getElements(Class<T> type) {
		final Set<T> result = new LinkedHashSet<>();
		for (ModelElementI element : this.elements) {
			if (type.isInstance(element)) {
				result.add(type.cast(element));
			}
		}
		return result;
	}
}
