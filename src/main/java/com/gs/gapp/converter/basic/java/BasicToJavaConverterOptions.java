package com.gs.gapp.converter.basic.java;

import com.gs.gapp.metamodel.analytics.AbstractAnalyticsConverterOptions;
import com.gs.gapp.metamodel.basic.options.OptionDefinition;
import com.gs.gapp.metamodel.basic.options.OptionDefinitionString;
import com.gs.gapp.metamodel.java.enums.UnitTestProvider;

import java.io.Serializable;
import java.util.Set;

import org.jenerateit.modelconverter.ModelConverterOptions;

public class BasicToJavaConverterOptions extends AbstractAnalyticsConverterOptions {

	/**
	 * Defines whether checked or unchecked exceptions should be used for the Java class
	 * representations. The value is interpreted as a boolean, checked exceptions
	 * are used when the option is not set.
	 */
	public static final String OPTION_USE_CHECKED_EXCEPTION = "use-checked-exception";

	/**
	 * Defines the unit test provider that should be used for the generation of unit tests.
	 * The name of the corresponding enum is 'UnitTestProvider'.
	 */
	public static final String OPTION_UNIT_TEST_PROVIDER = "unit-test-provider";


	public BasicToJavaConverterOptions(ModelConverterOptions options) {
		super(options);
	}

	public boolean useCheckedExceptions() {
		final Serializable useCheckedExceptions = this.getOptions().get(OPTION_USE_CHECKED_EXCEPTION);
		// Boolean(String) is true only for "true", ignoring case, so any other set value, e.g.
		// "yes", switches to unchecked exceptions. Checked exceptions are used only when the
		// option is absent or "true".
		if (useCheckedExceptions != null && !new Boolean(useCheckedExceptions.toString())) {
			return false;
		} else {
			return true;
		}
	}
	
	public UnitTestProvider getUnitTestProvider() {
		final Serializable unitTestProvider = this.getOptions().get(OPTION_UNIT_TEST_PROVIDER);
		// The name is lowercased before lookup; an absent or unrecognized name falls back to
		// JUNIT.
		final UnitTestProvider result = (unitTestProvider == null ? UnitTestProvider.JUNIT : UnitTestProvider.getFromName(unitTestProvider.toString().toLowerCase()));
		
		return (result == null ? UnitTestProvider.JUNIT : result);
	}

	/**
	 * @return the optionDefinitions
	 */
	@Override
	public Set<OptionDefinition<? extends Serializable>> getOptionDefinitions() {
		final Set<OptionDefinition<? extends Serializable>> optionDefinitions = super.getOptionDefinitions();
		optionDefinitions.add(new OptionDefinitionString(OPTION_UNIT_TEST_PROVIDER));
		
		return optionDefinitions;
	}
}
