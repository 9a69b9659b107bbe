// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic.options;

import com.gs.gapp.metamodel.basic.ModelElement;

import java.io.Serializable;

/**
 * A named option that a model element may have a value for.
 */
public class OptionDefinition<T extends Serializable> {

	private final String name;

	public OptionDefinition(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}

	/**
	 * The element's value of this option, or null when it has none.
	 */
	public OptionValue extractOptionValue(ModelElement modelElement) {
		final Serializable value = modelElement.getOptionValue(this.name);
		return value == null ? null : new OptionValue(value);
	}

	/**
	 * The value an element has for an option.
	 */
	public static class OptionValue {

		private final Serializable optionValue;

		public OptionValue(Serializable optionValue) {
			this.optionValue = optionValue;
		}

		public Serializable getOptionValue() {
			return this.optionValue;
		}
	}
}
