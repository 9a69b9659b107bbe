// Stands in for the generator platform's Java metamodel.
package com.gs.gapp.metamodel.java;

/**
 * Names the Java model reserves.
 */
public enum JavaConstant {

	/**
	 * The cache namespace of top-level packages; a keyword, so no package is named so.
	 */
	DEFAULT_NAMESPACE("default");

	private final String name;

	JavaConstant(String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
