// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic;

/**
 * Every element of a model, input and output.
 */
public interface ModelElementI {

	String getName();
}
