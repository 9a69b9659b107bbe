/*
 * Maps a model Namespace to a JavaPackage by delegating to
 * BasicToJavaConverter.getOrCreateJavaPackage, so finding or reusing packages is handled there. No
 * conversion step afterwards fills in the package.
 */
package com.gs.gapp.converter.basic.java;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.Namespace;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.converter.AbstractM2MModelElementConverter;
import com.gs.gapp.metamodel.java.JavaPackage;

public class NamespaceToJavaPackageConverter<S extends Namespace, T extends JavaPackage> extends AbstractM2MModelElementConverter<S, T>{

	public NamespaceToJavaPackageConverter(AbstractConverter modelConverter) {
		super(modelConverter);
	}

	@Override
	protected void onConvert(Namespace originalModelElement,
			JavaPackage resultingModelElement) {
		// nothing to do here
	}

	@Override
	public boolean isResponsibleFor(Object originalModelElement, ModelElementI previousResultingModelElement) {
		return super.isResponsibleFor(originalModelElement, previousResultingModelElement, false);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T onCreateModelElement(S originalModelElement, @SuppressWarnings("unused") ModelElementI previousResultingModelElement) {
		// Casts the owning converter to BasicToJavaConverter. A package that
		// getOrCreateJavaPackage reuses is returned in the same way as a newly created one.
		return (T)((BasicToJavaConverter)this.getModelConverter()).getOrCreateJavaPackage(originalModelElement);
	}
}
