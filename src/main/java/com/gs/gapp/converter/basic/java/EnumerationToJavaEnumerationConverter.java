/*
 * Turns a model Enumeration into a JavaEnumeration. onCreateModelElement creates it with the
 * enumeration's name, a fixed modifier value and the package converted from the module's
 * namespace. onConvert then adds one JavaEnumerationEntry per model entry, in model order, and
 * takes over each entry's body. Package resolution and subpackage lookup follow the same rules as
 * in ComplexTypeToJavaClassConverter.
 */
package com.gs.gapp.converter.basic.java;

import com.gs.gapp.library.converter.JavaModelElementCreator;
import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.NamespaceI;
import com.gs.gapp.metamodel.basic.typesystem.Enumeration;
import com.gs.gapp.metamodel.basic.typesystem.EnumerationEntry;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractM2MModelElementConverter;
import com.gs.gapp.metamodel.converter.ModelElementConverterBehavior;
import com.gs.gapp.metamodel.java.JavaEnumeration;
import com.gs.gapp.metamodel.java.JavaEnumerationEntry;
import com.gs.gapp.metamodel.java.JavaPackage;

public class EnumerationToJavaEnumerationConverter<S extends Enumeration, T extends JavaEnumeration> extends AbstractM2MModelElementConverter<S, T> {

	public EnumerationToJavaEnumerationConverter(AbstractConverter modelConverter) {
		super(modelConverter);
	}

	public EnumerationToJavaEnumerationConverter(AbstractConverter modelConverter, ModelElementConverterBehavior modelElementConverterBehavior) {
		super(modelConverter, modelElementConverterBehavior);
	}

	@Override
	protected void onConvert(S originalModelElement, T resultingModelElement) {

		super.onConvert(originalModelElement,  resultingModelElement);

		// Each entry receives the enumeration both through its constructor and through setOwner,
		// and its body is taken from the model entry. Entries are built directly here rather than
		// through other converters.
		for (EnumerationEntry enumerationEntry : originalModelElement.getEnumerationEntries()) {
			JavaEnumerationEntry javaEnumEntry = new JavaEnumerationEntry(enumerationEntry.getName(), resultingModelElement);
			javaEnumEntry.setOwner(resultingModelElement);
			javaEnumEntry.setBody(enumerationEntry.getBody());
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T onCreateModelElement(S originalModelElement, @SuppressWarnings("unused") ModelElementI previouslyResultingElement) {
		// Uses the same fixed modifier value 4 as a non-abstract complex type; the package is null
		// when the namespace is null.
		T result = (T) new JavaEnumeration(originalModelElement.getName(), 4, this.getJavaPackage(originalModelElement));
		result.setOriginatingElement(originalModelElement);
		return result;
	}

	/**
	 * Looks the creator up on every call rather than caching it, and casts the owning converter to
	 * BasicToJavaConverter.
	 */
	protected JavaModelElementCreator getModelElementCreator() {
		return ((BasicToJavaConverter)getModelConverter()).getJavaModelElementCreator();
	}

	protected JavaPackage getJavaPackage(S originalModelElement) {

		JavaPackage javaPackage = null;

		NamespaceI namespace = getNamespace(originalModelElement);

		if (namespace != null) {
			javaPackage = this.convertWithOtherConverter(JavaPackage.class, namespace);
		}

		return javaPackage;
	}

	/**
	 * Same rules as in the complex type converter. A null name returns the given package, an owned
	 * package whose name matches exactly is reused, and otherwise a new package is created and
	 * registered under the parent's dot-separated qualified name.
	 */
	public JavaPackage getOrCreateSubpackage(JavaPackage javaPackage, String nameOfSubpackage) {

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

	protected NamespaceI getNamespace(S originalModelElement) {
		// Requires the enumeration to have a module; the module's namespace may be null.
		return originalModelElement.getModule().getNamespace();
	}
}
