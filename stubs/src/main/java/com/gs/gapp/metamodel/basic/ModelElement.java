// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A named model element with a body, the module it belongs to, the element it was made from and
 * its option values.
 */
public class ModelElement implements ModelElementI {

	private final String name;
	private final Map<String, Serializable> optionValues = new HashMap<>();
	private String body;
	private Module module;
	private ModelElementI originatingElement;

	public ModelElement(String name) {
		this.name = name;
	}

	@Override
	public String getName() {
		return this.name;
	}

	public String getBody() {
		return this.body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public Module getModule() {
		return this.module;
	}

	public void setModule(Module module) {
		this.module = module;
	}

	public void setOriginatingElement(ModelElementI originatingElement) {
		this.originatingElement = originatingElement;
	}

	/**
	 * The element this one was made from, if it is of the given class, else null.
	 */
	public <T> T getOriginatingElement(Class<T> type) {
		return type.isInstance(this.originatingElement) ? type.cast(this.originatingElement) : null;
	}

	public Serializable getOptionValue(String optionName) {
		return this.optionValues.get(optionName);
	}

	public void setOptionValue(String optionName, Serializable value) {
		this.optionValues.put(optionName, value);
	}

	@Override
	public String toString() {
		return this.name;
	}
}
