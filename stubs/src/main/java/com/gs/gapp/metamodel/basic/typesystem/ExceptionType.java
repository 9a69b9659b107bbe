// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic.typesystem;

/**
 * A complex type that is thrown as an exception.
 */
public class ExceptionType extends ComplexType {

	public ExceptionType(String name) {
		super(name);
	}
}
