// Stands in for the generator platform's model converter API.
package org.jenerateit.modelconverter;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The option values the host passes to a model converter, by name.
 */
public class ModelConverterOptions {

	private final Map<String, Serializable> options = new HashMap<>();

	public Serializable get(String name) {
		return this.options.get(name);
	}

	public void set(String name, Serializable value) {
		this.options.put(name, value);
	}
}
