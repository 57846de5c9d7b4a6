/*
 * SERVICE_URL stays null until init copies in the ais.service.url system property.
 */
package com.ais.constants;

public class Config {
	public static String SERVICE_URL;

	public static void init() {
		SERVICE_URL = System.getProperty("ais.service.url");
	}
}
