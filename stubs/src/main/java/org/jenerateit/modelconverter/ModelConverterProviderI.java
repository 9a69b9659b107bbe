// Stands in for the generator platform's model converter API.
package org.jenerateit.modelconverter;

/**
 * The service the host asks for a model converter.
 */
public interface ModelConverterProviderI {

	ModelConverterI getModelConverter();
}
