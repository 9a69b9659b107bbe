/*
 * Turns a model ComplexType into a JavaClass. onCreateModelElement builds the empty class with its
 * name, modifier and package, and onConvert then fills it in. The package, the parent type and
 * every field are handed to other converters through convertWithOtherConverter. A
 * JavaModelElementCreator taken from the BasicToJavaConverter adds the accessors and constructors.
 * Each field's read-only flag and collection type decide which accessors it gets, and read-only
 * fields become constructor parameters. ExceptionTypeToJavaClassConverter extends this class and
 * reuses its conversion and package lookup.
 */
package com.gs.gapp.converter.basic.java;

import com.gs.gapp.library.converter.JavaModelElementCreator;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.NamespaceI;
import com.gs.gapp.metamodel.basic.typesystem.CollectionType;
import com.gs.gapp.metamodel.basic.typesystem.ComplexType;
import com.gs.gapp.metamodel.basic.typesystem.Field;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractM2MModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.java.JavaClass;
import com.gs.gapp.metamodel.java.JavaField;
import com.gs.gapp.metamodel.java.JavaPackage;
import com.gs.gapp.metamodel.java.JavaPrimitiveType;
import com.gs.gapp.metamodel.java.JavaTypeI;

import java.util.ArrayList;
import java.util.List;

import org.jenerateit.modelconverter.ModelConverterException;

public class ComplexTypeToJavaClassConverter<S extends ComplexType, T extends JavaClass> extends AbstractM2MModelElementConverter<S, T> {

	/**
	 * Fetched once in each constructor from the owning BasicToJavaConverter, then used for every
	 * accessor and constructor that onConvert creates.
	 */
	protected JavaModelElementCreator modelElementCreator;

	public ComplexTypeToJavaClassConverter(AbstractConverter modelConverter) {
		super(modelConverter);
		this.modelElementCreator = getModelConverter().getJavaModelElementCreator();
	}

	public ComplexTypeToJavaClassConverter(AbstractConverter modelConverter, ModelElementConverterBehavior modelElementConverterBehavior) {
		super(modelConverter, modelElementConverterBehavior);
		this.modelElementCreator = getModelConverter().getJavaModelElementCreator();
	}

	public ComplexTypeToJavaClassConverter(AbstractConverter modelConverter, boolean previousResultingElementRequired, boolean indirectConversionOnly, boolean createAndConvertInOneGo) {
		super(modelConverter, previousResultingElementRequired, indirectConversionOnly, createAndConvertInOneGo);
		this.modelElementCreator = getModelConverter().getJavaModelElementCreator();
	}

	/**
	 * Goes through the type's module to reach its namespace, so the type must have a module; the
	 * namespace itself may be null.
	 */
	protected NamespaceI getNamespace(S complexType) {
		return complexType.getModule().getNamespace();
	}

	@Override
	protected void onConvert(S complexType, T javaClass) {

		super.onConvert(complexType, javaClass);

		// A parent in the model must convert to a Java type; if it does not, the whole conversion
		// stops instead of leaving the class without its superclass.
		if (complexType.getParent() != null) {

			JavaTypeI parentClass = this.convertWithOtherConverter(JavaTypeI.class, complexType.getParent());

			if (parentClass != null) {
				javaClass.setParent(parentClass);
			} else {
				throw new ModelConverterException("was not able to convert a parent class '" + complexType.getParent() + "' of incoming model to a parent java class");
			}
		}

		// Read-only fields, in the order the model lists them, become the parameters of the
		// generated public constructor.
		List<JavaField> fieldsForConstructor = new ArrayList<>();
		for (Field field : complexType.getFields()) {

			// The class is passed as the previous resulting element, because
			// FieldToJavaFieldConverter only accepts a conversion that supplies the field's owner.
			JavaField javaField = this.convertWithOtherConverter(JavaField.class, field, javaClass);
			if (javaField == null) {
				throw new ModelConverterException("Was not able to converter a field object with another converter", field);
			}

			// Boolean.TRUE.equals treats a null read-only flag as writable, both here and in the
			// checks below.
			if (Boolean.TRUE.equals(field.getReadOnly())) {
				fieldsForConstructor.add(javaField);
			}

			// Collections always get a getter. Writable non-array collections whose Java type is
			// not exactly JavaPrimitiveType get an adder and a remover instead of a setter, and
			// writable arrays get only a setter. For example, a writable LIST of String gets a
			// getter, adder and remover, while a read-only one gets only a getter.
			if (field.getCollectionType() != null) {
				modelElementCreator.createGetter(javaField);

				if (!Boolean.TRUE.equals(field.getReadOnly())) {
					// The check compares the exact runtime class, so a subclass of
					// JavaPrimitiveType counts as non-primitive here.
					if (javaField.getJavaType().getClass() != JavaPrimitiveType.class && field.getCollectionType() != CollectionType.ARRAY) {
						modelElementCreator.createAdder(javaField);
						modelElementCreator.createRemover(javaField);
					}
					if (field.getCollectionType() == CollectionType.ARRAY) {
						modelElementCreator.createSetter(javaField);
					}
				}
			} else {
				modelElementCreator.createGetter(javaField);
				if (!Boolean.TRUE.equals(field.getReadOnly())) {
					modelElementCreator.createSetter(javaField);
				}
			}
			// Cardinality becomes the field's array size whenever it is set, whatever the
			// collection type is.
			if (field.getCardinality() != null) {
				javaField.setArraySize(field.getCardinality());
			}
		}
		// When no field is read-only, no constructors are added at all.
		if (fieldsForConstructor.size() > 0) {
			modelElementCreator.createPublicConstructor(javaClass,
					fieldsForConstructor.toArray(new JavaField[0]));

			// A constructor with arguments replaces the implicit default one,
			// so add a no-args constructor unless one already exists
			if (javaClass.getNoArgsConstructor() == null) {
				modelElementCreator.createPublicNoArgsConstructor(javaClass);
			}
		}
	}

	@Override
	protected T onCreateModelElement(S complexType, @SuppressWarnings("unused") ModelElementI previouslyResultingElement) {
		@SuppressWarnings("unchecked")
		T javaClass = (T) new JavaClass(complexType.getName(), this.getModifier(complexType), this.getJavaPackage(complexType));
		javaClass.setOriginatingElement(complexType);
		return javaClass;
	}

	protected int getModifier(S originalModelElement) {
		// Starts from a fixed base value and ORs in the abstract bit, so an abstract type yields 4
		// | 0x400 = 0x404 (1028), and any other type yields 4.
		int modifier = 4;
		// 0x400 marks the class as abstract
		if (originalModelElement.isAbstractType()) {
			modifier |= 0x400;
		}
		return modifier;
	}

	protected JavaPackage getJavaPackage(S complexType) {  // duplicated from EnumerationToJavaEnumerationConverter
		// Stays null when the type's namespace is null, which gives a class with no package.
		JavaPackage javaPackage = null;
		NamespaceI namespace = getNamespace(complexType);
		if (namespace != null) {
			javaPackage = this.convertWithOtherConverter(JavaPackage.class, namespace);
		}
		return javaPackage;
	}

	// duplicated from EnumerationToJavaEnumerationConverter
	public JavaPackage getOrCreateSubpackage(JavaPackage javaPackage, String nameOfSubpackage) {

		// A null subpackage name returns the given package itself. Otherwise an owned package with
		// an exactly equal name is reused. Only when none matches is a new package created and
		// registered under the parent's dot-separated qualified name. For example, parent a.b with
		// name dto gives the existing or newly registered a.b.dto.
		JavaPackage result = null;
		if (nameOfSubpackage != null) {
			for (JavaPackage ownedPackage : javaPackage.getOwnedPackages()) {
				if (ownedPackage.getName().equals(nameOfSubpackage)) {
					result = ownedPackage;
					break;
				}
			}
			if (result == null) {
				result = new JavaPackage(nameOfSubpackage, javaPackage);
				addModelElement(result, javaPackage.getQualifiedName("."));
			}
		} else {
			result = javaPackage;
		}
		return result;
	}

	@Override
	protected BasicToJavaConverter getModelConverter() {
		// Narrows the owning converter, so this class and its subclasses only work inside a
		// BasicToJavaConverter; any other owner raises a ClassCastException.
		return (BasicToJavaConverter)super.getModelConverter();
	}

	@Override
	protected BasicToJavaConverterOptions getConverterOptions() {
		// The options come from the owning BasicToJavaConverter; the exception subclass reads its
		// checked-exception choice from here.
		return this.getModelConverter().getConverterOptions();
	}
}
