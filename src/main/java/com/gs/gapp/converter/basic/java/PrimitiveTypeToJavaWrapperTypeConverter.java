/*
 * Maps a model PrimitiveType to its Java wrapper type; FieldToJavaFieldConverter picks this
 * converter when the field's wrapper option is true.
 */
package com.gs.gapp.converter.basic.java;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveType;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractM2MModelElementConverter;
import com.gs.gapp.metamodel.java.JavaTypeI;

public class PrimitiveTypeToJavaWrapperTypeConverter<S extends PrimitiveType, T extends JavaTypeI> extends AbstractM2MModelElementConverter<S, T> {

	public PrimitiveTypeToJavaWrapperTypeConverter(
			AbstractConverter modelConverter,
			boolean previousResultingElementRequired,
			boolean indirectConversionOnly, boolean createAndConvertInOneGo) {
		super(modelConverter, previousResultingElementRequired,
				indirectConversionOnly, createAndConvertInOneGo);
	}

	@Override
	protected void onConvert(S primitiveType, @SuppressWarnings("unused") T javaType) {
		super.onConvert(primitiveType, javaType);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T onCreateModelElement(S primitiveType, @SuppressWarnings("unused") ModelElementI previouslyResultingElement) {
		// Same lookup as the plain primitive converter, but with the mapping's wrapper flag true.
		// The fallback returns whatever element the model element cache holds under the primitive
		// type's name. A null result leaves FieldToJavaFieldConverter to throw.
		JavaTypeI javaWrapperType = ((BasicToJavaConverter)this.getModelConverter()).getPrimitiveTypeMapping(true).get(primitiveType);
		if (javaWrapperType == null) {
			javaWrapperType = (JavaTypeI)this.getModelConverter().getModelElementCache().findModelElement(primitiveType.getName());
		}
		return (T)javaWrapperType;
	}

}
