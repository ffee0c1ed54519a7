/*
 * Holds six named int identifiers, 2131034112 to 2131034117, in public static non-final fields
 * that other code reads by name.
 */
package com.google.zxing.client.android;

public final class XmlResourceIds {

	public static int preferences = 2131034113;
	public static int preference_headers = 2131034112;
	public static int preferencias_datosempresa=2131034114;
	public static int preferencias_impuestos=2131034116;
	public static int preferencias_documento=2131034115;
	public static int preferencias_otros=2131034117;
}

/* EOF */
