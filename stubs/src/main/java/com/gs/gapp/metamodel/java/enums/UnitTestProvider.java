// Stands in for the generator platform's Java metamodel.
package com.gs.gapp.metamodel.java.enums;

/**
 * The frameworks unit tests can be generated for.
 */
public enum UnitTestProvider {

	JUNIT, TESTNG;

	/**
	 * The provider whose lower-case name this is, or null.
	 */
	public static UnitTestProvider getFromName(String lowerCaseName) {
		for (UnitTestProvider provider : values()) {
			if (provider.name().toLowerCase().equals(lowerCaseName)) {
				return provider;
			}
		}
		return null;
	}
}
