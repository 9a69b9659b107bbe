// Stands in for the generator platform's Java DSL.
package com.gs.gapp.dsl.java;

import com.gs.gapp.metamodel.basic.options.OptionDefinition;

/**
 * The options a model element can have for the Java target.
 */
public final class JavaOptionEnum {

	/**
	 * Set to true on a field, its primitive type becomes the Java wrapper type.
	 */
	public static final OptionDefinition<Boolean> OPTION_DEFINITION_USE_PRIMITIVE_TYPE_WRAPPER = new OptionDefinition<>("use-primitive-type-wrapper");

	private JavaOptionEnum() {
	}
}
