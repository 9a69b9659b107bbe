/*
 * Turns a model ExceptionType into a Java exception class. It reuses the complex-type conversion,
 * then makes sure the class has a superclass and a serial version UID field. The class name is
 * made to end in Exception. When the model gives no parent, the converter options choose between
 * Exception and RuntimeException as the superclass.
 */
package com.gs.gapp.converter.basic.java;

import com.gs.gapp.metamodel.basic.ModelElementI;
import com.gs.gapp.metamodel.basic.typesystem.ExceptionType;
import com.gs.gapp.metamodel.converter.AbstractConverter;
import com.gs.gapp.metamodel.java.JavaClass;
import com.gs.gapp.metamodel.java.JavaTypeI;

public class ExceptionTypeToJavaClassConverter<S extends ExceptionType, T extends JavaClass> extends ComplexTypeToJavaClassConverter<S, T> {

	public ExceptionTypeToJavaClassConverter(AbstractConverter modelConverter) {
		super(modelConverter);
	}

	public ExceptionTypeToJavaClassConverter(AbstractConverter modelConverter, boolean previousResultingElementRequired, boolean indirectConversionOnly, boolean createAndConvertInOneGo) {
		super(modelConverter, previousResultingElementRequired, indirectConversionOnly, createAndConvertInOneGo);
	}

	@Override
	protected void onConvert(S exceptionType, T javaExceptionType) {
		// The superclass conversion runs first and sets any parent given in the model, so the
		// default parent below applies only when the model has none.
		super.onConvert(exceptionType, javaExceptionType);

		if (javaExceptionType.getParent() == null) {
			setParent(javaExceptionType);
		}

		// Added on every conversion, whichever parent was chosen.
		getModelConverter().getJavaModelElementCreator().createSerialVersionUIDField(javaExceptionType);
	}

	@SuppressWarnings("unchecked")
	@Override
	protected T onCreateModelElement(S exceptionType, @SuppressWarnings("unused") ModelElementI previouslyResultingElement) {
		// The suffix check ignores case, so OrderFailed becomes OrderFailedException while
		// MyEXCEPTION is kept unchanged.
		T result = (T) new JavaClass(exceptionType.getName().toLowerCase().endsWith("exception")
				? exceptionType.getName()
				: exceptionType.getName() + "Exception", this.getModifier(exceptionType),
				this.getJavaPackage(exceptionType));
		result.setOriginatingElement(exceptionType);
		return result;
	}

	private void setParent(T javaExceptionType) {
		// When useCheckedExceptions is true the parent is java.lang.Exception; when it is false
		// the parent is java.lang.RuntimeException.
		if (this.getConverterOptions().useCheckedExceptions()) {
			javaExceptionType.setParent(getParentClassForCheckedException());
		} else {
			javaExceptionType.setParent(getParentClassForUncheckedException());
		}
	}

	/**
	 * These two methods are overridable, so subclasses can supply other base types for checked and
	 * unchecked exceptions.
	 */
	protected JavaTypeI getParentClassForCheckedException() {
		return vd.predef.java.lang.Exception.getType();
	}

	protected JavaTypeI getParentClassForUncheckedException() {
		return vd.predef.java.lang.RuntimeException.getType();
	}
}
