// Stands in for the generator platform's string utilities.
package org.jenerateit.util;

/**
 * String helpers for generated names.
 */
public final class StringTools {

	private StringTools() {
	}

	/**
	 * "FirstName" becomes "firstName".
	 */
	public static String firstLowerCase(String value) {
		if (value == null || value.isEmpty()) {
			return value;
		}
		return Character.toLowerCase(value.charAt(0)) + value.substring(1);
	}
}
