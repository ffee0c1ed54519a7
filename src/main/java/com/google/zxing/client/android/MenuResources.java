/*
 * Holds the identifiers of seven menus as mutable public static ints, numbered consecutively from
 * 2131689472 to 2131689478 in declaration order.
 */
package com.google.zxing.client.android;

/**
 * Wrapper for generated package "com.google.zxing.client.android" that stores resource menus.
 */
public final class MenuResources {

  public static int capture = 2131689472;
  public static int encode = 2131689473;
  public static int history = 2131689474;
  public static int listado_clientes_context_menu = 2131689475;
  public static int listado_productos_context_menu = 2131689476;
  public static int listado_tipoimpuesto_context_menu = 2131689477;
  public static int opciones_historial_context_menu = 2131689478;
  
  public MenuResources() {
  }

}
