// Stands in for the generator platform's conversion engine.
package com.gs.gapp.metamodel.converter;

import com.gs.gapp.metamodel.basic.ModelElementI;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * Converts elements of type S into elements of type T, the bounds of its type parameters. It makes
 * one result per original element, first creating it, then completing it.
 */
public abstract class AbstractModelElementConverter<S, T extends ModelElementI> {

	private final AbstractConverter modelConverter;
	private final ModelElementConverterBehavior behavior;
	private final Class<?> sourceType = this.getTypeArgument(0);
	private final Class<?> resultType = this.getTypeArgument(1);
	private final Map<Object, T> resultingModelElements = new HashMap<>();

	protected AbstractModelElementConverter(AbstractConverter modelConverter, ModelElementConverterBehavior behavior) {
		this.modelConverter = modelConverter;
		this.behavior = behavior;
	}

	protected AbstractConverter getModelConverter() {
		return this.modelConverter;
	}

	protected Object getConverterOptions() {
		return this.modelConverter.getOptions();
	}

	ModelElementConverterBehavior getBehavior() {
		return this.behavior;
	}

	/**
	 * Creates the resulting element; null when there is none.
	 */
	protected abstract T onCreateModelElement(S originalModelElement, ModelElementI previousResultingModelElement);

	/**
	 * Completes a created element; does nothing here.
	 */
	protected void onConvert(S originalModelElement, T resultingModelElement) {
	}

	public boolean isResponsibleFor(Object originalModelElement, ModelElementI previousResultingModelElement) {
		return this.isResponsibleFor(originalModelElement, previousResultingModelElement, this.behavior.isPreviousResultingElementRequired());
	}

	protected boolean isResponsibleFor(Object originalModelElement, ModelElementI previousResultingModelElement, boolean previousResultingElementRequired) {
		return this.sourceType.isInstance(originalModelElement) && (!previousResultingElementRequired || previousResultingModelElement != null);
	}

	protected <R> R convertWithOtherConverter(Class<R> resultType, Object originalModelElement, Class<?>... converterClasses) {
		return this.convertWithOtherConverter(resultType, originalModelElement, null, converterClasses);
	}

	/**
	 * Asks the first converter, of the given classes if any are given, that makes a resultType and
	 * is responsible: what it made of the element before, else what it makes now. Null when none is
	 * responsible.
	 */
	protected <R> R convertWithOtherConverter(Class<R> resultType, Object originalModelElement, ModelElementI previousResultingModelElement, Class<?>... converterClasses) {
		for (AbstractModelElementConverter<?, ?> converter : this.modelConverter.getModelElementConverters()) {
			boolean ofGivenClass = converterClasses.length == 0;
			for (Class<?> converterClass : converterClasses) {
				ofGivenClass |= converterClass.isInstance(converter);
			}
			if (ofGivenClass && resultType.isAssignableFrom(converter.resultType)
					&& converter.isResponsibleFor(originalModelElement, previousResultingModelElement)) {
				return resultType.cast(converter.convert(originalModelElement, previousResultingModelElement, false));
			}
		}
		return null;
	}

	protected void addModelElement(ModelElementI modelElement, String namespace) {
		this.modelConverter.addModelElement(modelElement, namespace);
	}

	/**
	 * What this converter made of the element before, else a new result, completed now or, for an
	 * element the run itself converts, once all those are created.
	 */
	@SuppressWarnings("unchecked")
	T convert(Object originalModelElement, ModelElementI previousResultingModelElement, boolean completeLater) {
		if (this.resultingModelElements.containsKey(originalModelElement)) {
			return this.resultingModelElements.get(originalModelElement);
		}
		final S original = (S) originalModelElement;
		final T result = this.onCreateModelElement(original, previousResultingModelElement);
		this.resultingModelElements.put(originalModelElement, result);
		if (result != null) {
			this.modelConverter.addResult(result);
			if (completeLater && !this.behavior.isCreateAndConvertInOneGo()) {
				this.modelConverter.completeLater(() -> this.onConvert(original, result));
			} else {
				this.onConvert(original, result);
			}
		}
		return result;
	}

	/**
	 * The class that a type parameter of this class stands for in the converter's own class, or its bound.
	 */
	private Class<?> getTypeArgument(int index) {
		final Map<Type, Type> typeArguments = new HashMap<>();
		for (Class<?> type = this.getClass(); type != AbstractModelElementConverter.class; type = type.getSuperclass()) {
			if (type.getGenericSuperclass() instanceof ParameterizedType) {
				final TypeVariable<?>[] typeParameters = type.getSuperclass().getTypeParameters();
				for (int i = 0; i < typeParameters.length; i++) {
					typeArguments.put(typeParameters[i], ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[i]);
				}
			}
		}
		Type typeArgument = AbstractModelElementConverter.class.getTypeParameters()[index];
		while (typeArguments.containsKey(typeArgument)) {
			typeArgument = typeArguments.get(typeArgument);
		}
		while (!(typeArgument instanceof Class)) {
			typeArgument = typeArgument instanceof ParameterizedType ? ((ParameterizedType) typeArgument).getRawType()
					: ((TypeVariable<?>) typeArgument).getBounds()[0];
		}
		return (Class<?>) typeArgument;
	}
}
