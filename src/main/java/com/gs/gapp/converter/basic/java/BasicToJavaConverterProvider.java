package com.gs.gapp.converter.basic.java;

import org.jenerateit.modelconverter.ModelConverterI;

/**
 * Provides the converter from a basic model to a Java model.
 * 
 */
public class BasicToJavaConverterProvider extends AbstractJavaConverterProvider {

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ModelConverterI getModelConverter() {
		// A new converter on each call, so every run gets its own cache and type mappings.
		return new BasicToJavaConverter();
	}

	
}
