// Stands in for the generator platform's conversion engine.
package com.gs.gapp.metamodel.converter;

/**
 * How an element converter takes part in a conversion; every flag is false by default.
 */
public class ModelElementConverterBehavior {

	private final boolean previousResultingElementRequired;
	private final boolean indirectConversionOnly;
	private final boolean createAndConvertInOneGo;

	public ModelElementConverterBehavior() {
		this(false, false, false);
	}

	/**
	 * @param previousResultingElementRequired responsible only when a previous resulting element is given
	 * @param indirectConversionOnly used only by other converters, never for the converted elements themselves
	 * @param createAndConvertInOneGo completes each element right after creating it
	 */
	public ModelElementConverterBehavior(boolean previousResultingElementRequired, boolean indirectConversionOnly, boolean createAndConvertInOneGo) {
		this.previousResultingElementRequired = previousResultingElementRequired;
		this.indirectConversionOnly = indirectConversionOnly;
		this.createAndConvertInOneGo = createAndConvertInOneGo;
	}

	public boolean isPreviousResultingElementRequired() {
		return this.previousResultingElementRequired;
	}

	public boolean isIndirectConversionOnly() {
		return this.indirectConversionOnly;
	}

	public boolean isCreateAndConvertInOneGo() {
		return this.createAndConvertInOneGo;
	}
}
