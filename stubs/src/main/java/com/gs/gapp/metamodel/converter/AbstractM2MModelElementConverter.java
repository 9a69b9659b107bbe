// Stands in for the generator platform's conversion engine.
package com.gs.gapp.metamodel.converter;

import com.gs.gapp.metamodel.basic.ModelElementI;

/**
 * An element converter from one model to another.
 */
public abstract class AbstractM2MModelElementConverter<S, T extends ModelElementI> extends AbstractModelElementConverter<S, T> {

	public AbstractM2MModelElementConverter(AbstractConverter modelConverter) {
		this(modelConverter, new ModelElementConverterBehavior());
	}

	public AbstractM2MModelElementConverter(AbstractConverter modelConverter, ModelElementConverterBehavior modelElementConverterBehavior) {
		super(modelConverter, modelElementConverterBehavior);
	}

	public AbstractM2MModelElementConverter(AbstractConverter modelConverter, boolean previousResultingElementRequired, boolean indirectConversionOnly, boolean createAndConvertInOneGo) {
		this(modelConverter, new ModelElementConverterBehavior(previousResultingElementRequired, indirectConversionOnly, createAndConvertInOneGo));
	}
}
