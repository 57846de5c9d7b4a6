/*
 * Holds the store code as a mutable static string, "1" by default.
 */
package com.ais.constants;

public class Constants {
	public static String STORE = "1";
}
