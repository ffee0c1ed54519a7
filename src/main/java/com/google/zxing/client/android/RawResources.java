/*
 * Holds the identifiers of raw resource files as mutable public static ints. beep is 2131099648,
 * each plantilla_n is that value plus n, and each preview_plantilla_n is plantilla_n plus six. For
 * example, preview_plantilla_3 is 2131099651 + 6 = 2131099657.
 */
package com.google.zxing.client.android;

/**
 * Wrapper for generated package "com.google.zxing.client.android" that stores resource files in res/raw.
 */
public final class RawResources {

  /* Raw resources identifiers */
  public static int beep = 2131099648;
  
  public static int plantilla_1 = 2131099649;
  public static int plantilla_2 = 2131099650;
  public static int plantilla_3 = 2131099651;
  public static int plantilla_4 = 2131099652;
  public static int plantilla_5 = 2131099653;
  public static int plantilla_6 = 2131099654;
  
  public static int preview_plantilla_1 = 2131099655;
  public static int preview_plantilla_2 = 2131099656;
  public static int preview_plantilla_3 = 2131099657;
  public static int preview_plantilla_4 = 2131099658;
  public static int preview_plantilla_5 = 2131099659;
  public static int preview_plantilla_6 = 2131099660;

  public RawResources() {
  }

}
