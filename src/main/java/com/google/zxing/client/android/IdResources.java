/*
 * Holds the integer view and menu-item identifiers that the rest of the app reads by name, as
 * public static fields on a final class with no behaviour. Callers read a field such as
 * IdResources.decode and pass the number on wherever an identifier is wanted, and nothing here
 * checks it. The fields are not final, so they are not compile-time constants: each read happens
 * at run time, any class can overwrite a value, and none of them can be used as a case label in a
 * switch. Fields with the same name in the sibling resource classes hold different numbers, so
 * which class a caller uses decides which value it gets.
 */
package com.google.zxing.client.android;

/**
 * Wrapper for generated package "com.google.zxing.client.android" that stores identifiers.
 */
public final class IdResources {

  /**
   * Fields are listed by name, not by value. abs__action_bar is 2131361833, while the next field,
   * abs__action_bar_container, is one less at 2131361832, so the list cannot be read in numeric
   * order.
   */
  public static int abs__action_bar = 2131361833;
  public static int abs__action_bar_container = 2131361832;
  public static int abs__action_bar_subtitle = 2131361816;
  public static int abs__action_bar_title = 2131361815;
  public static int abs__action_context_bar = 2131361834;
  public static int abs__action_menu_divider = 2131361811;
  public static int abs__action_menu_presenter = 2131361812;
  /**
   * This abs__action_mode_bar is 2131361837, but LayoutResources.abs__action_mode_bar is
   * 2130903046. Reading the field from the wrong class gives a different number even though the
   * names match.
   */
  public static int abs__action_mode_bar = 2131361837;
  public static int abs__action_mode_bar_stub = 2131361836;
  public static int abs__action_mode_close_button = 2131361819;
  public static int abs__activity_chooser_view_content = 2131361820;
  public static int abs__checkbox = 2131361829;
  public static int abs__content = 2131361828;
  public static int abs__default_activity_button = 2131361823;
  public static int abs__expand_activities_button = 2131361821;
  public static int abs__home = 2131361809;
  public static int abs__icon = 2131361825;
  public static int abs__image = 2131361822;
  public static int abs__imageButton = 2131361817;
  public static int abs__list_item = 2131361824;
  public static int abs__progress_circular = 2131361813;
  public static int abs__progress_horizontal = 2131361814;
  public static int abs__radio = 2131361831;
  public static int abs__search_badge = 2131361840;
  public static int abs__search_bar = 2131361839;
  public static int abs__search_button = 2131361841;
  public static int abs__search_close_btn = 2131361846;
  public static int abs__search_edit_frame = 2131361842;
  public static int abs__search_go_btn = 2131361848;
  public static int abs__search_mag_icon = 2131361843;
  public static int abs__search_plate = 2131361844;
  public static int abs__search_src_text = 2131361845;
  public static int abs__search_voice_btn = 2131361849;
  public static int abs__shortcut = 2131361830;
  public static int abs__split_action_bar = 2131361835;
  public static int abs__submit_area = 2131361847;
  public static int abs__textButton = 2131361818;
  public static int abs__title = 2131361826;
  public static int abs__titleDivider = 2131361827;
  public static int abs__up = 2131361810;
  /**
   * back_button (2131361944) and done_button (2131361945) are adjacent values even though the name
   * ordering puts them far apart in the list.
   */
  public static int back_button = 2131361944;
  public static int bookmark_title = 2131361850;
  public static int bookmark_url = 2131361851;
  
  public static int barcode_image_view = 2131361859;
  public static int contents_supplement_text_view = 2131361866;
  public static int contents_text_view = 2131361865;
  /**
   * decode, decode_failed and decode_succeeded are 2131361792, 2131361793 and 2131361794, the
   * three lowest values in this class. launch_product_query, quit, restart_preview,
   * return_scan_result and wrap_content follow them with 2131361795 through 2131361799.
   */
  public static int decode = 2131361792;
  public static int decode_failed = 2131361793;
  public static int decode_succeeded = 2131361794;
  public static int disableHome = 2131361808;
  public static int done_button = 2131361945;
  public static int edit_query = 2131361838;
  public static int format_text_view = 2131361860;
  /**
   * The formulario_cabecera_factura_* fields cover 2131361873 to 2131361879 except 2131361876,
   * which is scrollView. Name order puts the three button fields (2131361873 to 2131361875) ahead
   * of fecha, numero and termino (2131361878, 2131361877 and 2131361879).
   */
  public static int formulario_cabecera_factura_contenedor_boton_cancelar = 2131361875;
  public static int formulario_cabecera_factura_contenedor_boton_guardar = 2131361874;
  public static int formulario_cabecera_factura_contenedor_botones = 2131361873;
  public static int formulario_cabecera_factura_fecha = 2131361878;
  public static int formulario_cabecera_factura_numero = 2131361877;
  public static int formulario_cabecera_factura_termino = 2131361879;
  /**
   * The nineteen formulario_cliente_* fields take every value from 2131361880 to 2131361898
   * exactly once. For example, contenedor_botones is 2131361880, boton_guardar is 2131361881 and
   * boton_cancelar is 2131361882, so cancelar sorts first by name but has the largest of the three
   * values.
   */
  public static int formulario_cliente_boton_cancelar = 2131361882;
  public static int formulario_cliente_boton_guardar = 2131361881;
  public static int formulario_cliente_contacto_fax = 2131361892;
  public static int formulario_cliente_contacto_movil = 2131361891;
  public static int formulario_cliente_contacto_nombre = 2131361889;
  public static int formulario_cliente_contacto_telefono = 2131361890;
  public static int formulario_cliente_contacto_web = 2131361893;
  public static int formulario_cliente_contenedor_botones = 2131361880;
  public static int formulario_cliente_direccion1 = 2131361886;
  public static int formulario_cliente_direccion2 = 2131361887;
  public static int formulario_cliente_direccion3 = 2131361888;
  public static int formulario_cliente_email = 2131361885;
  public static int formulario_cliente_envio_direccion1 = 2131361895;
  public static int formulario_cliente_envio_direccion2 = 2131361896;
  public static int formulario_cliente_envio_direccion3 = 2131361897;
  public static int formulario_cliente_envio_nombre = 2131361894;
  public static int formulario_cliente_envio_notas = 2131361898;
  public static int formulario_cliente_nombre = 2131361883;
  public static int formulario_cliente_tipo = 2131361884;
  public static int formulario_factura_boton_cancelar = 2131361900;
  public static int formulario_factura_boton_cliente = 2131361902;
  public static int formulario_factura_boton_firmar = 2131361901;
  public static int formulario_factura_boton_guardar = 2131361899;
  /**
   * formulario_factura_contenedor_botones is 2131361852, far below the other formulario_factura_*
   * fields (2131361899 to 2131361909). The values 2131361903, 2131361904 and 2131361906 inside
   * that range belong to the tabla_lineas_factura and texto_sumario_impuestos_factura fields.
   */
  public static int formulario_factura_contenedor_botones = 2131361852;
  public static int formulario_factura_sumario_importe = 2131361905;
  public static int formulario_factura_sumario_saldado = 2131361908;
  public static int formulario_factura_sumario_total = 2131361907;
  public static int formulario_factura_sumario_total_restante = 2131361909;
  /**
   * The flotante_lineas fields hold 2131361913 to 2131361916, directly above the three
   * formulario_linea_factura and formulario_lineas_factura fields at 2131361910 to 2131361912.
   */
  public static int formulario_flotante_lineas_cantidad = 2131361915;
  public static int formulario_flotante_lineas_descripcion = 2131361914;
  public static int formulario_flotante_lineas_importe = 2131361916;
  public static int formulario_flotante_lineas_producto_boton = 2131361913;
  public static int formulario_linea_factura_boton_cancelar = 2131361912;
  public static int formulario_linea_factura_boton_guardar = 2131361911;
  public static int formulario_lineas_factura_contenedor_botones = 2131361910;
  public static int formulario_pago_total_factura = 2131361928;
  public static int formulario_producto_boton_cancelar = 2131361919;
  public static int formulario_producto_boton_guardar = 2131361918;
  public static int formulario_producto_codigo_barras = 2131361923;
  public static int formulario_producto_contenedor_botones = 2131361917;
  public static int formulario_producto_costo = 2131361922;
  public static int formulario_producto_lector_barras = 2131361924;
  public static int formulario_producto_nombre = 2131361920;
  public static int formulario_producto_tarifa = 2131361921;
  /**
   * The formulario_saldado_* fields and formulario_pago_total_factura together fill 2131361925 to
   * 2131361930, with the pago field at 2131361928.
   */
  public static int formulario_saldado_contenedor_importe = 2131361929;
  public static int formulario_saldado_factura_boton_cancelar = 2131361927;
  public static int formulario_saldado_factura_boton_guardar = 2131361926;
  public static int formulario_saldado_factura_contenedor_botones = 2131361925;
  public static int formulario_saldado_factura_importe = 2131361930;
  public static int formulario_seleccion_impuesto_boton_cancelar = 2131361933;
  public static int formulario_seleccion_impuesto_boton_guardar = 2131361932;
  public static int formulario_seleccion_impuesto_contenedor_botones = 2131361931;
  public static int formulario_seleccion_impuesto_listview = 2131361934;
  /**
   * The two button fields use the prefix formulario_tipoimpuesto_ and the rest use
   * formulario_tipoimpuestos_, so a search on one prefix misses the other. Together the eight
   * fields fill 2131361935 to 2131361942.
   */
  public static int formulario_tipoimpuesto_boton_cancelar = 2131361937;
  public static int formulario_tipoimpuesto_boton_guardar = 2131361936;
  public static int formulario_tipoimpuestos_contenedor_botones = 2131361935;
  public static int formulario_tipoimpuestos_fila_prioridad = 2131361941;
  public static int formulario_tipoimpuestos_montoimponible = 2131361940;
  public static int formulario_tipoimpuestos_nombre = 2131361938;
  public static int formulario_tipoimpuestos_porcentaje = 2131361939;
  public static int formulario_tipoimpuestos_prioridad = 2131361942;
  public static int help_contents = 2131361943;
  /**
   * historial_listado_filtrado_anio (2131361947) sits just below history_title and history_detail
   * (2131361948 and 2131361949), despite the different name prefixes.
   */
  public static int historial_listado_filtrado_anio = 2131361947;
  public static int history_detail = 2131361949;
  public static int history_title = 2131361948;
  public static int homeAsUp = 2131361805;
  public static int image_view = 2131361870;
  public static int impuestos_preferences_listado = 2131361950;
  public static int launch_product_query = 2131361795;
  public static int listMode = 2131361801;
  public static int listado_clientes_boton_nuevo = 2131361953;
  public static int listado_clientes_contenedor_botones = 2131361952;
  /**
   * The three *_context_borrar fields (2131361994, 2131361995 and 2131361996) are item
   * identifiers. The menus with matching names ending in _context_menu are in MenuResources with
   * values from 2131689475 to 2131689477, so the two must not be swapped.
   */
  public static int listado_clientes_context_borrar = 2131361994;
  public static int listado_item_subtitulo = 2131361956;
  public static int listado_item_titulo = 2131361955;
  public static int listado_productos_boton_nuevo = 2131361958;
  public static int listado_productos_contenedor_botones = 2131361957;
  public static int listado_productos_context_borrar = 2131361995;
  public static int listado_tipo_impuesto_boton_nuevo = 2131361951;
  public static int listado_tipoimpuesto_context_borrar = 2131361996;
  public static int listadoclientes_grid = 2131361954;
  public static int listadoproductos_grid = 2131361959;
  public static int menuPrincipal_grid = 2131361961;
  
  public static int meta_text_view = 2131361864;
  public static int meta_text_view_label = 2131361863;
  public static int nombreEmpresa = 2131361960;
  public static int normal = 2131361800;
  public static int page_number_view = 2131361967;
  public static int preview_view = 2131361856;
  public static int query_button = 2131361965;
  public static int query_text_view = 2131361964;
  public static int quit = 2131361796;
  public static int realtabcontent = 2131361946;
  public static int restart_preview = 2131361797;
  public static int result_button_view = 2131361867;
  public static int result_list_view = 2131361966;
  public static int result_view = 2131361858;
  public static int return_scan_result = 2131361798;
  public static int scrollView = 2131361876;
  /**
   * The three seleccion_logo_* fields hold 2131361853 to 2131361855. The third uses the spelling
   * references rather than preferences, and must be referred to by that name as written.
   */
  public static int seleccion_logo_preferences_boton_buscar = 2131361853;
  public static int seleccion_logo_preferences_boton_seleccionar = 2131361854;
  public static int seleccion_logo_references_imageview = 2131361855;
  public static int share_app_button = 2131361969;
  public static int share_bookmark_button = 2131361970;
  public static int share_clipboard_button = 2131361972;
  public static int share_contact_button = 2131361971;
  public static int share_text_view = 2131361973;
  public static int shopper_button = 2131361868;
  public static int showCustom = 2131361807;
  public static int showHome = 2131361804;
  public static int showTitle = 2131361806;
  public static int snippet_view = 2131361968;
  public static int status_view = 2131361869;
  public static int tabMode = 2131361802;
  public static int tabla_lineas_factura = 2131361904;
  public static int tabla_lineas_factura_row = 2131361903;
  public static int texto_fila_linea_factura = 2131361871;
  public static int texto_sumario_impuestos_factura = 2131361906;
  public static int time_text_view = 2131361862;
  public static int type_text_view = 2131361861;
  public static int useLogo = 2131361803;
  
  public static int valor_fila_linea_factura = 2131361872;
  public static int viewfinder_view = 2131361857;
  public static int wrap_content = 2131361799;
  
  /**
   * From here on, fields are grouped rather than sorted by name. borrar_documento, acreditar_pago,
   * pasar_a_factura and enviar_a_cliente hold 2131361997 to 2131362000, one apart in declaration
   * order and the four highest values in this class.
   */
  public static int borrar_documento = 2131361997;
  public static int acreditar_pago = 2131361998;
  public static int pasar_a_factura = 2131361999;
  public static int enviar_a_cliente = 2131362000;
  
  
  public static int TextView01 = 2131361983;
 
  /**
   * TextView01 above and the fields down to textView2 fill the run 2131361974 to 2131361983 with
   * no gaps, along with linearLayout.
   */
  public static int cancel = 2131361976;
  public static int clear = 2131361977;
  public static int getsign = 2131361978;
  
  public static int linearLayout1 = 2131361974;
  public static int linearLayout2 = 2131361975;
  /**
   * linearLayout, linearLayout1 and linearLayout2 are three separate fields. Java matches names
   * exactly, including case and digits, so TextView01 and textView2 are unrelated to each other
   * too.
   */
  public static int linearLayout = 2131361982;
  public static int tableLayout1 = 2131361979;
  public static int tableRow3 = 2131361980;
  public static int textView2 = 2131361981;
  
  /**
   * The three template_preferences_* fields cover 2131361984 to 2131361986, but in a different
   * order from their declarations: seleccionar is 2131361985 and imageswitcher is 2131361986.
   */
  public static int template_preferences_contenedor_botones = 2131361984;
  public static int template_preferences_imageswitcher = 2131361986;
  public static int template_preferences_seleccionar = 2131361985;
  
  /**
   * grid_item_image and grid_item_text are 2131361962 and 2131361963, directly after
   * menuPrincipal_grid at 2131361961.
   */
  public static int grid_item_image = 2131361962;
  public static int grid_item_text = 2131361963;
  
  // Menu Item identifiers

  public static int menu_help = 2131361990;
  /**
   * Together with menu_help, these seven item identifiers fill 2131361987 to 2131361993, from
   * menu_share (lowest) to menu_history_clear_text (highest). They live here with the view
   * identifiers, while the menus that contain them are in MenuResources. For example,
   * MenuResources.history is 2131689474 but menu_history is 2131361988.
   */
  public static int menu_history = 2131361988;
  public static int menu_encode = 2131361991;
  public static int menu_history_clear_text = 2131361993;
  public static int menu_history_send = 2131361992;
  public static int menu_settings = 2131361989;
  public static int menu_share = 2131361987;
  
  /**
   * The constructor does nothing. Every field is static, so an instance holds no state of its own,
   * and reading a field through an instance reads the same shared value.
   */
  public IdResources() {
  }

}
