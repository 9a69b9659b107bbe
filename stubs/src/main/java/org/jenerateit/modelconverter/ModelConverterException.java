// Stands in for the generator platform's model converter API.
package org.jenerateit.modelconverter;

/**
 * Thrown when a model cannot be converted.
 */
public class ModelConverterException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ModelConverterException(String message) {
		super(message);
	}

	public ModelConverterException(String message, Object modelElement) {
		super(message + " (model element: " + modelElement + ")");
	}
}
