// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic.typesystem;

import com.gs.gapp.metamodel.basic.ModelElement;

/**
 * A field of a complex type: its type, maybe a collection type, a read-only flag and a cardinality.
 */
public class Field extends ModelElement {

	private final Type type;
	private CollectionType collectionType;
	private Boolean readOnly;
	private Integer cardinality;

	public Field(String name, Type type) {
		super(name);
		this.type = type;
	}

	public Type getType() {
		return this.type;
	}

	public CollectionType getCollectionType() {
		return this.collectionType;
	}

	public void setCollectionType(CollectionType collectionType) {
		this.collectionType = collectionType;
	}

	public Boolean getReadOnly() {
		return this.readOnly;
	}

	public void setReadOnly(Boolean readOnly) {
		this.readOnly = readOnly;
	}

	public Integer getCardinality() {
		return this.cardinality;
	}

	public void setCardinality(Integer cardinality) {
		this.cardinality = cardinality;
	}
}
