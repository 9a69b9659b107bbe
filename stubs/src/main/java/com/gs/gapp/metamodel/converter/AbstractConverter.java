// Stands in for the generator platform's conversion engine.
package com.gs.gapp.metamodel.converter;

import com.gs.gapp.metamodel.basic.Model;
import com.gs.gapp.metamodel.basic.ModelElementCache;
import com.gs.gapp.metamodel.basic.ModelElementI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.jenerateit.modelconverter.ModelConverterI;
import org.jenerateit.modelconverter.ModelConverterOptions;

import vd.predef.Predefined;

/**
 * Converts the given elements, and those of a model among them, with the element converters a
 * subclass lists: each element is created by the first that takes it, then all are completed.
 */
public abstract class AbstractConverter implements ModelConverterI {

	private final ModelElementCache modelElementCache;
	private final Set<Object> result = new LinkedHashSet<>();
	private final List<Runnable> pendingConversions = new ArrayList<>();
	private List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> modelElementConverters;
	private ModelConverterOptions options;
	private Model model;

	public AbstractConverter(ModelElementCache modelElementCache) {
		this.modelElementCache = modelElementCache;
	}

	/**
	 * @return every element the run created, in creation order
	 */
	@Override
	public Set<Object> convert(Collection<?> elements, ModelConverterOptions options) {
		this.options = options;
		this.onInitOptions();
		final List<Object> originalModelElements = new ArrayList<>();
		for (Object element : elements) {
			originalModelElements.add(element);
			if (element instanceof Model) {
				this.model = (Model) element;
				originalModelElements.addAll(this.model.getElements());
			}
		}
		this.modelElementConverters = this.onGetAllModelElementConverters();
		for (Object originalModelElement : originalModelElements) {
			for (AbstractModelElementConverter<?, ?> converter : this.modelElementConverters) {
				if (!converter.getBehavior().isIndirectConversionOnly() && converter.isResponsibleFor(originalModelElement, null)) {
					converter.convert(originalModelElement, null, true);
					break;
				}
			}
		}
		for (int i = 0; i < this.pendingConversions.size(); i++) {
			this.pendingConversions.get(i).run();
		}
		return this.result;
	}

	protected ModelConverterOptions getOptions() {
		return this.options;
	}

	/**
	 * Called once the options are set; does nothing here.
	 */
	protected void onInitOptions() {
	}

	/**
	 * @return a new list for subclasses to add their converters to; the first that takes an element converts it
	 */
	protected List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> onGetAllModelElementConverters() {
		return new ArrayList<>();
	}

	public ModelElementCache getModelElementCache() {
		return this.modelElementCache;
	}

	/**
	 * Caches an element the run made under its namespace; it is part of the result.
	 */
	protected void addModelElement(ModelElementI modelElement, String namespace) {
		this.modelElementCache.add(modelElement, namespace);
		this.addResult(modelElement);
	}

	/**
	 * The model among the converted elements, or null.
	 */
	public Model getModel() {
		return this.model;
	}

	List<AbstractModelElementConverter<? extends Object, ? extends ModelElementI>> getModelElementConverters() {
		return this.modelElementConverters;
	}

	void addResult(ModelElementI modelElement) {
		if (!Predefined.contains(modelElement)) {
			this.result.add(modelElement);
		}
	}

	void completeLater(Runnable conversion) {
		this.pendingConversions.add(conversion);
	}
}
