// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic.typesystem;

/**
 * How a field holds several values of its type.
 */
public enum CollectionType {
	ARRAY, LIST, SET, SORTED_SET
}
