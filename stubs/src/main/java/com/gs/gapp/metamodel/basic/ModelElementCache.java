// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * The elements a conversion has made, each under the namespace it was added with.
 */
public class ModelElementCache {

	private final Map<ModelElementI, String> namespaces = new LinkedHashMap<>();

	public void add(ModelElementI element, String namespace) {
		this.namespaces.put(element, namespace);
	}

	/**
	 * The first element added with this name, in any namespace, or null.
	 */
	public ModelElementI findModelElement(String name) {
		return this.findModelElement(name, null, ModelElementI.class);
	}

	/**
	 * The first element with this name, of this type, in this namespace (any when null), or null.
	 */
	public ModelElementI findModelElement(String name, String namespace, Class<?> type) {
		for (Map.Entry<ModelElementI, String> entry : this.namespaces.entrySet()) {
			final ModelElementI element = entry.getKey();
			if (Objects.equals(element.getName(), name) && type.isInstance(element)
					&& (namespace == null || namespace.equals(entry.getValue()))) {
				return element;
			}
		}
		return null;
	}
}
