// Stands in for the generator platform's analytics converter.
package com.gs.gapp.converter.analytics;

import com.gs.gapp.metamodel.basic.ModelElementCache;
import com.gs.gapp.metamodel.converter.AbstractConverter;

/**
 * Base of the platform's model converters.
 */
public abstract class AbstractAnalyticsConverter extends AbstractConverter {

	public AbstractAnalyticsConverter(ModelElementCache modelElementCache) {
		super(modelElementCache);
	}
}
