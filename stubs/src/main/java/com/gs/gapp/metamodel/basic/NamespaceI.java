// Stands in for the generator platform's basic metamodel.
package com.gs.gapp.metamodel.basic;

/**
 * A namespace, named with a dotted name such as "com.example.shop".
 */
public interface NamespaceI extends ModelElementI {
}
