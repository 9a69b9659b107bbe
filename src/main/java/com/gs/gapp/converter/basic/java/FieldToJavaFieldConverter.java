/*
 * Turns a model Field into a private JavaField inside the Java type that is passed as the previous
 * resulting element. It resolves the field's type through other converters: primitives go to the
 * plain or wrapper primitive converter, chosen by an option on the field. For collections it
 * derives a declared interface type and a concrete initializer type. The field's name starts with
 * a lower-case letter. isResponsibleFor rejects every conversion that lacks an owner, so fields
 * are converted only from their declaring type.
 */
package com.gs.gapp.converter.basic.java;

import com.gs.gapp.dsl.java.JavaOptionEnum;
import com.gs.gapp.library.converter.JavaModelElementCreator;
import com.gs.gapp.metamodel.basic.ModelElement;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.options.OptionDefinition;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.basic.typesystem.PrimitiveType;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractM2MModelElementConverter;
import com.gs.gapp.metamodel.java.JavaBaseClass;
import com.gs.gapp.metamodel.java.JavaField;
import com.gs.gapp.metamodel.java.JavaTypeI;

import org.jenerateit.modelconverter.ModelConverterException;
import org.jenerateit.util.StringTools;

import vd.predef.java.util.ArrayList;
import vd.predef.java.util.HashSet;
import vd.predef.java.util.List;
import vd.predef.java.util.Set;
import vd.predef.java.util.TreeSet;

public class FieldToJavaFieldConverter<S extends Field, T extends JavaField> extends AbstractM2MModelElementConverter<S, T> {

	/**
	 * Taken from the owning BasicToJavaConverter; it builds the array types and the private field.
	 */
	private final JavaModelElementCreator modelElementCreator;

	public FieldToJavaFieldConverter(AbstractConverter modelConverter,
			boolean previousResultingElementRequired,
			boolean indirectConversionOnly, boolean createAndConvertInOneGo) {
		super(modelConverter, previousResultingElementRequired, indirectConversionOnly, createAndConvertInOneGo);
		modelElementCreator = ((BasicToJavaConverter)getModelConverter()).getJavaModelElementCreator();
	}

	@Override
	protected void onConvert(S originalModelElement, T resultingModelElement) {

		super.onConvert(originalModelElement, resultingModelElement);

	}

	@SuppressWarnings("unchecked")
	@Override
	protected T onCreateModelElement(S field, ModelElementI potentialOwner) {

		JavaBaseClass owner = null;
		// The owner arrives as the previous resulting element; anything that is not a
		// JavaBaseClass ends in the exception at the bottom.
		if (potentialOwner instanceof JavaBaseClass) {
			owner = (JavaBaseClass)potentialOwner;

			// Convert FieldI's type attribute into a JavaType attribute.
			JavaTypeI type = null;
			JavaTypeI declaredType = null;
			JavaTypeI initializerType = null;

			if (field.getType() != null) {
				// Primitive types go to one of the two dedicated converters chosen by the wrapper
				// option; any other type goes to whichever converter claims it.
				if (field.getType() instanceof PrimitiveType) {
					if (useWrapperForPrimitiveType(field)) {
						type = this.convertWithOtherConverter(JavaTypeI.class, field.getType(), PrimitiveTypeToJavaWrapperTypeConverter.class);
					} else {
						type = this.convertWithOtherConverter(JavaTypeI.class, field.getType(), PrimitiveTypeToJavaTypeConverter.class);
					}
				} else { // assume everything else is complex type
					type = this.convertWithOtherConverter(JavaTypeI.class, field.getType());
				}
				// A null result stops the conversion, for example a primitive that neither the
				// primitive mapping nor the model element cache knows.
				if (type == null) {
					throw new ModelConverterException("cannot find a type for '" + field.getType() + "'");
				} else {
					// The declared type is what the field declaration shows, and the initializer
					// type is the concrete class used to create its value. A LIST of String gives
					// List<String> with ArrayList<String>. A SORTED_SET gives Set<String> with
					// TreeSet<String>, so the declared type does not show the ordering. An ARRAY
					// uses a one-dimensional array type for both.
					if (field.getCollectionType() != null) {
						switch (field.getCollectionType()) {
						case ARRAY:
							declaredType = modelElementCreator.getArrayType(type, 1);
							initializerType = modelElementCreator.getArrayType(type, 1);
							break;
						case LIST:
							declaredType = List.getParameterizedType(type);
							initializerType = ArrayList.getParameterizedType(type);
							break;
						case SET:
							declaredType = Set.getParameterizedType(type);
							initializerType = HashSet.getParameterizedType(type);
							break;
						case SORTED_SET:
							declaredType = Set.getParameterizedType(type);
							initializerType = TreeSet.getParameterizedType(type);
							break;
						default:
							throw new ModelConverterException("cannot convert basic field since it has an unknown collection type assigned", field);
						}
					}
					// Non-collection fields keep the resolved type and get a null initializer
					// type. The first letter of the name is lowercased, so CustomerId becomes
					// customerId.
					JavaField result = modelElementCreator.createPrivateField(declaredType != null ? declaredType : type,
							StringTools.firstLowerCase(field.getName()), owner);
					result.setInitializerType(initializerType);
					result.setOriginatingElement(field);
					return (T)result;
				}
			} else {
				throw new ModelConverterException("original model element '" + field + "' does not have a type set");
			}
		} else {
			throw new ModelConverterException("cannot add JavaField to its declaring Java type since potentialOwner is not instanceof Type", potentialOwner);
		}
	}

	protected boolean useWrapperForPrimitiveType(ModelElement modelElement) {
		// Reads the option on the model element. An absent option or a null value means the plain
		// primitive type is used, and a value that is not a Boolean fails the cast.
		OptionDefinition.OptionValue primitiveTypeWrapperOption = JavaOptionEnum.OPTION_DEFINITION_USE_PRIMITIVE_TYPE_WRAPPER.extractOptionValue(modelElement);

		if (primitiveTypeWrapperOption != null && primitiveTypeWrapperOption.getOptionValue() != null) {
			return (Boolean)(primitiveTypeWrapperOption.getOptionValue());
		}
		return false;
	}

	@Override
	public boolean isResponsibleFor(Object originalModelElement, ModelElementI previousResultingModelElement) {

		// Accepts a conversion only when an owning element is supplied and the base check also
		// agrees.
		if (previousResultingModelElement != null && super.isResponsibleFor(originalModelElement, previousResultingModelElement)) {
			return true;
		}
		return false;
	}
}
