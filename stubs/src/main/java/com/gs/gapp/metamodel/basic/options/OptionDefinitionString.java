// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic.options;

/**
 * An option whose value is a string.
 */
public class OptionDefinitionString extends OptionDefinition<String> {

	public OptionDefinitionString(String name) {
		super(name);
	}
}
