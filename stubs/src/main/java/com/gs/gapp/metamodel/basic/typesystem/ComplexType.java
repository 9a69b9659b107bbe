// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic.typesystem;

import java.util.ArrayList;
import java.util.List;

/**
 * A type with fields, maybe abstract, maybe with a parent type.
 */
public class ComplexType extends Type {

	private final List<Field> fields = new ArrayList<>();
	private ComplexType parent;
	private boolean abstractType;

	public ComplexType(String name) {
		super(name);
	}

	public ComplexType getParent() {
		return this.parent;
	}

	public void setParent(ComplexType parent) {
		this.parent = parent;
	}

	/**
	 * The fields in declaration order.
	 */
	public List<Field> getFields() {
		return this.fields;
	}

	public void addField(Field field) {
		this.fields.add(field);
	}

	public boolean isAbstractType() {
		return this.abstractType;
	}

	public void setAbstractType(boolean abstractType) {
		this.abstractType = abstractType;
	}
}
