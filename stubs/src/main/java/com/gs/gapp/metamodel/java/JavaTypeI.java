// Stands in for the generator platform's Java metamodel.
package com.gs.gapp.metamodel.java;

import com.gs.gapp.metamodel.basic.ModelElementI;

/**
 * A Java type; its toString() is the name Java code would use.
 */
public interface JavaTypeI extends ModelElementI {

	boolean isPrimitive();
}
