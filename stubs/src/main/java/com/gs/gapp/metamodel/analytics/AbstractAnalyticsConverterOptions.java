// Stands in for the generator platform's analytics metamodel.
package com.gs.gapp.metamodel.analytics;

import com.gs.gapp.metamodel.basic.options.OptionDefinition;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

import org.jenerateit.modelconverter.ModelConverterOptions;

/**
 * Base of a converter's typed view on the host's option values.
 */
public abstract class AbstractAnalyticsConverterOptions {

	private final ModelConverterOptions options;

	public AbstractAnalyticsConverterOptions(ModelConverterOptions options) {
		this.options = options;
	}

	public ModelConverterOptions getOptions() {
		return this.options;
	}

	/**
	 * The options this converter knows, in a new set that subclasses add theirs to.
	 */
	public Set<OptionDefinition<? extends Serializable>> getOptionDefinitions() {
		return new LinkedHashSet<>();
	}
}
