/*
 * Holds the integer identifiers for the app's layouts as public static, non-final int fields on a
 * final class, read by name wherever a layout identifier is needed. The values run without gaps
 * from 2130903040 to 2130903096, each one more than the field declared before it, so all 57 values
 * are different.
 */
package com.google.zxing.client.android;

/**
 * Wrapper for generated package "com.google.zxing.client.android" that stores resource layouts.
 */
public final class LayoutResources {

  /**
   * The abs__ fields take the first 23 values, 2130903040 to 2130903062. Each value is set by its
   * own initialiser, so reordering or regrouping these lines does not change any number.
   */
  public static int abs__action_bar_home = 2130903040;
  public static int abs__action_bar_tab = 2130903041;
  public static int abs__action_bar_tab_bar_view = 2130903042;
  public static int abs__action_bar_title_item = 2130903043;
  public static int abs__action_menu_item_layout = 2130903044;
  public static int abs__action_menu_layout = 2130903045;
  public static int abs__action_mode_bar = 2130903046;
  public static int abs__action_mode_close_item = 2130903047;
  public static int abs__activity_chooser_view = 2130903048;
  public static int abs__activity_chooser_view_list_item = 2130903049;
  public static int abs__dialog_title_holo = 2130903050;
  public static int abs__list_menu_item_checkbox = 2130903051;
  public static int abs__list_menu_item_icon = 2130903052;
  public static int abs__list_menu_item_layout = 2130903053;
  public static int abs__list_menu_item_radio = 2130903054;
  public static int abs__popup_menu_item_layout = 2130903055;
  public static int abs__screen_action_bar = 2130903056;
  public static int abs__screen_action_bar_overlay = 2130903057;
  public static int abs__screen_simple = 2130903058;
  public static int abs__screen_simple_overlay_action_mode = 2130903059;
  public static int abs__search_dropdown_item_icons_2line = 2130903060;
  public static int abs__search_view = 2130903061;
  public static int abs__simple_dropdown_hint = 2130903062;
  
  /**
   * Several names here also appear in other resource classes with other numbers. capture is
   * 2130903066 here but 2131689472 in MenuResources, and encode is 2130903067 here but 2131689473
   * there.
   */
  public static int barcode_scan = 2130903063;
  public static int bookmark_picker_list_item = 2130903064;
  public static int browseimage_preferences = 2130903065;
  public static int capture = 2130903066;
  public static int encode = 2130903067;
  public static int fila_tabla_lineas_factura = 2130903068;
  public static int formulario_cabecera_factura = 2130903069;
  public static int formulario_cliente = 2130903070;
  public static int formulario_factura = 2130903071;
  public static int formulario_flotante_lineas_factura = 2130903072;
  public static int formulario_producto = 2130903073;
  public static int formulario_saldado_factura = 2130903074;
  public static int formulario_seleccion_impuesto_factura = 2130903075;
  public static int formulario_tipoimpuesto = 2130903076;
  public static int help = 2130903077;
  public static int historial = 2130903078;
  public static int historial_listado = 2130903079;
  public static int history_list_item = 2130903080;
  public static int impuestos_preferences = 2130903081;
  public static int listado_clientes = 2130903082;
  public static int listado_item_layout = 2130903083;
  public static int listado_productos = 2130903084;
  public static int listview_item_multiple = 2130903085;
  public static int main = 2130903086;
  public static int menu_item_layout = 2130903087;
  
  /**
   * search_book_contents and its header and list-item layouts have the adjacent values 2130903088
   * to 2130903090.
   */
  public static int search_book_contents = 2130903088;
  public static int search_book_contents_header = 2130903089;
  public static int search_book_contents_list_item = 2130903090;
  public static int share = 2130903091;
  public static int sherlock_spinner_dropdown_item = 2130903092;
  public static int sherlock_spinner_item = 2130903093;
  public static int signature = 2130903094;
  public static int spinnertext = 2130903095;
  /**
   * template_preferences is the highest value in this class. The IdResources fields that share its
   * prefix have unrelated values, such as 2131361984.
   */
  public static int template_preferences = 2130903096;
  
  /**
   * Empty constructor; all fields are static, so an instance adds nothing.
   */
  public LayoutResources() {
  }

}
