// Stands in for the generator platform's model converter API.
package org.jenerateit.modelconverter;

import java.util.Collection;
import java.util.Set;

/**
 * A model converter: the host hands it the elements of a model and the user's options and gets the
 * elements of the resulting model back.
 */
public interface ModelConverterI {

	Set<Object> convert(Collection<?> elements, ModelConverterOptions options);
}
