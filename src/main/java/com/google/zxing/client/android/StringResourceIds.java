/*
 * Holds a fixed table of named integer identifiers as public static int fields, each set once by
 * its initializer when the class is first initialized and then read directly by name from other
 * code. There are no methods and no logic, so nothing depends on call order. Because the fields
 * are not final, a reader gets the current value at run time rather than a copy made when the
 * caller was compiled, and any reassignment is seen by every later reader. For the same reason
 * none of these fields can be used as a switch case label, which needs a constant expression.
 */
package com.google.zxing.client.android;

/**
 * Identifiers of the string resources.
 */
public final class StringResourceIds {
	
	/**
	 * Values in this group fill 2131427465 to 2131427469 once each, but not in declaration order.
	 * OpcionConfiguracion is 2131427468, while the next two fields are 2131427467 and 2131427466.
	 * A field's position in the list therefore says nothing about its value.
	 */
	public static int Bienvenida  =  2131427465;
	public static int OpcionConfiguracion =  2131427468;
	public static int OpcionProductos =  2131427467;
	public static int OpcionClientes =  2131427466;
	public static int TituloConfiguracion =  2131427469;
	
	/**
	 * The abs__ group fills 2131427449 through 2131427463: fifteen fields for fifteen values, with
	 * none repeated. They are declared out of numeric order; for example, the dialog_title_default
	 * entry is 2131427454 and the next field is 2131427453.
	 */
	public static int abs__action_bar_home_description=2131427449;
	public static int abs__action_bar_up_description=2131427450;
	public static int abs__action_menu_overflow_description=2131427451;
	public static int abs__action_mode_done=2131427452;
	public static int abs__activity_chooser_view_dialog_title_default=2131427454;
	public static int abs__activity_chooser_view_see_all=2131427453;
	public static int abs__activitychooserview_choose_application=2131427456;
	public static int abs__searchview_description_clear=2131427461;
	public static int abs__searchview_description_query=2131427460;
	public static int abs__searchview_description_search=2131427459;
	public static int abs__searchview_description_submit=2131427462;
	public static int abs__searchview_description_voice=2131427463;
	/**
	 * This name and the one on the next line differ only by underscores, yet they hold different
	 * values (2131427455 and 2131427457). A caller must use the exact spelling of the entry it
	 * needs.
	 */
	public static int abs__share_action_provider_share_with=2131427455;
	public static int abs__shareactionprovider_share_with=2131427457;
	public static int abs__shareactionprovider_share_with_application=2131427458;
	

	/**
	 * From app_name at 2131427328 to wifi_type_label at 2131427448, each field's value is one
	 * above the previous field's, with a single swap at the history_clear pair below.
	 */
	public static int app_name=2131427328;
	public static int app_picker_name=2131427329;
	public static int bookmark_picker_name=2131427330;
	/**
	 * The button_ run takes 2131427331 through 2131427356, one value per field in the order
	 * declared.
	 */
	public static int button_add_calendar=2131427331;
	public static int button_add_contact=2131427332;
	public static int button_back=2131427333;
	public static int button_book_search=2131427334;
	public static int button_cancel=2131427335;
	public static int button_custom_product_search=2131427336;
	public static int button_dial=2131427337;
	public static int button_done=2131427338;
	public static int button_email=2131427339;
	public static int button_get_directions=2131427340;
	public static int button_google_shopper=2131427341;
	public static int button_mms=2131427342;
	public static int button_ok=2131427343;
	public static int button_open_browser=2131427344;
	public static int button_product_search=2131427345;
	public static int button_search_book_contents=2131427346;
	public static int button_share_app=2131427347;
	public static int button_share_bookmark=2131427348;
	public static int button_share_by_email=2131427349;
	public static int button_share_by_sms=2131427350;
	public static int button_share_clipboard=2131427351;
	public static int button_share_contact=2131427352;
	public static int button_show_map=2131427353;
	public static int button_sms=2131427354;
	public static int button_web_search=2131427355;
	public static int button_wifi=2131427356;
	/**
	 * The six contents_ fields take 2131427357 through 2131427362 consecutively, directly after
	 * the last button_ value.
	 */
	public static int contents_contact=2131427357;
	public static int contents_email=2131427358;
	public static int contents_location=2131427359;
	public static int contents_phone=2131427360;
	public static int contents_sms=2131427361;
	public static int contents_text=2131427362;
	/**
	 * history_clear_one_history_text (2131427364) is declared before history_clear_text
	 * (2131427363). It is the only place in the app_name to wifi_type_label run where declaration
	 * order and value order differ.
	 */
	public static int history_clear_one_history_text=2131427364;
	public static int history_clear_text=2131427363;
	public static int history_email_title=2131427365;
	public static int history_empty=2131427366;
	public static int history_empty_detail=2131427367;
	public static int history_send=2131427368;
	public static int history_title=2131427369;
	/**
	 * The menu_ fields continue the run at 2131427370 through 2131427375.
	 */
	public static int menu_encode_mecard=2131427370;
	public static int menu_encode_vcard=2131427371;
	public static int menu_help=2131427372;
	public static int menu_history=2131427373;
	public static int menu_settings=2131427374;
	public static int menu_share=2131427375;
	/**
	 * msg_ values run from 2131427376 to 2131427403 in declaration order, including the eight
	 * msg_sbc_ fields at 2131427391 to 2131427398.
	 */
	public static int msg_bulk_mode_scanned=2131427376;
	public static int msg_camera_framework_bug=2131427377;
	public static int msg_default_format=2131427378;
	public static int msg_default_meta=2131427379;
	public static int msg_default_mms_subject=2131427380;
	public static int msg_default_status=2131427381;
	public static int msg_default_time=2131427382;
	public static int msg_default_type=2131427383;
	public static int msg_encode_contents_failed=2131427384;
	public static int msg_google_books=2131427385;
	public static int msg_google_product=2131427386;
	public static int msg_google_shopper_missing=2131427387;
	public static int msg_install_google_shopper=2131427388;
	public static int msg_intent_failed=2131427389;
	public static int msg_redirect=2131427390;
	public static int msg_sbc_book_not_searchable=2131427391;
	public static int msg_sbc_failed=2131427392;
	public static int msg_sbc_no_page_returned=2131427393;
	public static int msg_sbc_page=2131427394;
	public static int msg_sbc_results=2131427395;
	public static int msg_sbc_searching_book=2131427396;
	public static int msg_sbc_snippet_unavailable=2131427397;
	public static int msg_sbc_unknown_page=2131427398;
	public static int msg_share_explanation=2131427399;
	public static int msg_share_subject_line=2131427400;
	public static int msg_share_text=2131427401;
	public static int msg_sure=2131427402;
	public static int msg_unmount_usb=2131427403;
	/**
	 * The preferences_ fields take 2131427404 through 2131427432 consecutively. Their summary and
	 * title names are paired by spelling, not by any fixed value offset.
	 */
	public static int preferences_actions_title=2131427404;
	public static int preferences_auto_focus_title=2131427405;
	public static int preferences_bulk_mode_summary=2131427406;
	public static int preferences_bulk_mode_title=2131427407;
	public static int preferences_copy_to_clipboard_title=2131427408;
	public static int preferences_custom_product_search_summary=2131427409;
	public static int preferences_custom_product_search_title=2131427410;
	/**
	 * Java identifiers are case-sensitive, so callers must reproduce the mixed-case parts of these
	 * three names exactly.
	 */
	public static int preferences_decode_1D_title=2131427411;
	public static int preferences_decode_Data_Matrix_title=2131427412;
	public static int preferences_decode_QR_title=2131427413;
	public static int preferences_device_bug_workarounds_title=2131427414;
	public static int preferences_disable_continuous_focus_summary=2131427415;
	public static int preferences_disable_continuous_focus_title=2131427416;
	public static int preferences_disable_exposure_title=2131427417;
	public static int preferences_front_light_summary=2131427418;
	public static int preferences_front_light_title=2131427419;
	public static int preferences_general_title=2131427420;
	public static int preferences_name=2131427421;
	public static int preferences_play_beep_title=2131427422;
	public static int preferences_remember_duplicates_summary=2131427423;
	public static int preferences_remember_duplicates_title=2131427424;
	public static int preferences_result_title=2131427425;
	public static int preferences_scanning_title=2131427426;
	public static int preferences_search_country=2131427427;
	public static int preferences_try_bsplus=2131427428;
	public static int preferences_try_bsplus_summary=2131427429;
	public static int preferences_supplemental_summary=2131427430;
	public static int preferences_supplemental_title=2131427431;
	public static int preferences_vibrate_title=2131427432;
	/**
	 * The result_ fields take 2131427433 through 2131427443, and the three wifi_ fields below end
	 * this run at 2131427448.
	 */
	public static int result_address_book=2131427433;
	public static int result_calendar=2131427434;
	public static int result_email_address=2131427435;
	public static int result_geo=2131427436;
	public static int result_isbn=2131427437;
	public static int result_product=2131427438;
	public static int result_sms=2131427439;
	public static int result_tel=2131427440;
	public static int result_text=2131427441;
	public static int result_uri=2131427442;
	public static int result_wifi=2131427443;
	public static int sbc_name=2131427444;
	public static int share_name=2131427445;
	public static int wifi_changing_network=2131427446;
	public static int wifi_ssid_label=2131427447;
	public static int wifi_type_label=2131427448;
	

	
	/**
	 * nombre_aplicacion (2131427464) falls between the end of the abs__ range and Bienvenida, and
	 * nombre_empresa_por_defecto (2131427470) follows TituloConfiguracion. Values from groups
	 * declared far apart interleave, so checking a new value for clashes means scanning the whole
	 * class, not one group.
	 */
	public static int  nombre_aplicacion=2131427464;
	public static int  nombre_empresa_por_defecto =2131427470;
	
	/**
	 * 2131427471 to 2131427475 run in order. The contacto pair then jumps to 2131427484 and
	 * 2131427485, because the empresa_seleccione_ name pair takes 2131427476 and 2131427477 and
	 * the direccion fields further down take 2131427478 to 2131427483.
	 */
	public static int  configuracion_categoria_empresa=2131427471;
	public static int  configuracion_fragmento_datosempresa_title=2131427472;
	public static int  configuracion_fragmento_datosempresa_summary=2131427473;
	public static int  configuracion_empresa_datosbasicos_title=2131427474;
	public static int  configuracion_empresa_datosbasicos_summary=2131427475;
	public static int  configuracion_empresa_contacto_title=2131427484;
	public static int  configuracion_empresa_contacto_summary=2131427485;
	/**
	 * The empresa_seleccione_ pairs here use 2131427476, 2131427477 and 2131427486 to 2131427495.
	 * In most pairs the title is one value below its summary.
	 */
	public static int  empresa_seleccione_nombre_title=2131427476;
	public static int  empresa_seleccione_nombre_summary=2131427477;
	public static int  empresa_seleccione_telefono_title =2131427486;
	public static int  empresa_seleccione_telefono_summary=2131427487;
	public static int  empresa_seleccione_movil_title=2131427488;
	public static int  empresa_seleccione_movil_summary=2131427489;
	public static int  empresa_seleccione_fax_title=2131427490;
	public static int  empresa_seleccione_fax_summary=2131427491;
	public static int  empresa_seleccione_mail_title =2131427492;
	public static int  empresa_seleccione_mail_summary=2131427493;
	/**
	 * The web pair is declared summary first, yet the summary (2131427495) is still one above the
	 * title (2131427494). Pairs are matched by name, not by which line comes first.
	 */
	public static int  empresa_seleccione_web_summary =2131427495;
	public static int  empresa_seleccione_web_title =2131427494;
	/**
	 * This pair is also declared summary first, with the summary 2131427504 one above the title
	 * 2131427503.
	 */
	public static int  configuracion_tipo_impuestos_summary =2131427504;
	public static int  configuracion_tipo_impuestos_title =2131427503;
	
	/**
	 * From here down to empresa_seleccione_vencimiento_pago_title the values count down by one per
	 * field, from 2131427502 to 2131427496. Together with the pair above, they fill 2131427496 to
	 * 2131427504.
	 */
	public static int configuracion_fragmento_impuestos_summary =2131427502;
	public static int configuracion_fragmento_impuestos_title =2131427501;
	public static int configuracion_categoria_impuestos = 2131427500;
	public static int seleccion_logo_preferences_summary = 2131427499;
	public static int seleccion_logo_preferences_title = 2131427498;
	
	public static int empresa_seleccione_vencimiento_pago_summary = 2131427497;
	public static int empresa_seleccione_vencimiento_pago_title = 2131427496;
	
	
	/**
	 * 2131427522 and 2131427521 are the top of the impuestos-related values. The six fields below
	 * fill 2131427515 to 2131427520 in three summary/title pairs, each summary one above its
	 * title.
	 */
	public static int impuestos_tipoimpuesto_summary = 2131427522;
	public static int impuestos_tipoimpuesto_title = 2131427521;
	
	
	
	public static int empresa_impuestos_label_rut_summary=2131427518;
	public static int empresa_impuestos_label_rut_title=2131427517;
	public static int impuestos_seleccione_finaniofiscal_summary =2131427520;
	public static int impuestos_seleccione_finaniofiscal_title =2131427519;
	public static int impuestos_seleccione_registroimpositiva_summary =2131427516;
	public static int impuestos_seleccione_registroimpositiva_title =2131427515;

	
	
	/**
	 * The direccion entries count down from 2131427483 to 2131427478, filling the gap left between
	 * 2131427477 and 2131427484 in the configuracion_ group above.
	 */
	public static int empresa_seleccione_direccion3_summary = 2131427483;
	public static int empresa_seleccione_direccion3_title = 2131427482;
	public static int empresa_seleccione_direccion2_summary = 2131427481;
	public static int empresa_seleccione_direccion2_title = 2131427480;
	public static int empresa_seleccione_direccion1_summary = 2131427479;
	public static int empresa_seleccione_direccion1_title = 2131427478;
	
	/**
	 * These four take 2131427511 through 2131427514 in order. The next block holds 2131427510,
	 * then 2131427506 to 2131427509, then 2131427505, so 2131427505 to 2131427514 are each used
	 * once.
	 */
	public static int listado_tipoimpuesto_context_borrar = 2131427511;
	public static int listado_tipoimpuesto_context_gestionar = 2131427512;
	public static int formulario_tipoimpuestos_confirmacion_guardado = 2131427513;
	public static int formulario_tipoimpuestos_error_tipoproducto_existe = 2131427514;
	
	public static int tipo_impuestos_error_no_se_puede_borrar = 2131427510;
	public static int tipo_impuestos_nombre = 2131427506;
	public static int tipo_impuestos_porcentaje = 2131427507;
	public static int tipo_impuestos_monto_imponible = 2131427508;
	public static int tipo_impuestos_monto_prioridad = 2131427509;
	public static int boton_nuevo_tipo_impuestos = 2131427505;
	
	
	/**
	 * This group fills 2131427523 to 2131427526, declared as 2131427525, 2131427526, 2131427524,
	 * 2131427523.
	 */
	public static int configuracion_fragmento_documento_title = 2131427525;
	public static int configuracion_fragmento_documento_summary = 2131427526;
	public static int configuracion_categoria_documentacion = 2131427524;
	public static int cliente_requerido = 2131427523;
	

	
	/**
	 * The documentacion_seleccione_ fields fill 2131427527 to 2131427539. Each summary is one
	 * above its title, for example numeracion_factura at 2131427527 and 2131427528, and moneda at
	 * 2131427538 and 2131427539.
	 */
	public static int documentacion_seleccione_numeracion_factura_title = 2131427527;
	
	public static int documentacion_seleccione_numeracion_factura_summary = 2131427528;
	public static int documentacion_seleccione_numeracion_credito_summary = 2131427530;
	public static int documentacion_seleccione_numeracion_credito_title = 2131427529;
	public static int documentacion_seleccione_numeracion_presupuesto_summary = 2131427532;
	public static int documentacion_seleccione_numeracion_presupuesto_title = 2131427531;
	public static int documentacion_seleccione_numeracion_ordencompra_summary = 2131427534;
	public static int documentacion_seleccione_numeracion_ordencompra_title = 2131427533;
	public static int documentacion_seleccione_asunto_correos_summary = 2131427536;
	public static int documentacion_seleccione_asunto_correos_title = 2131427535;
	/**
	 * cuerpo_correos has a title field only, at 2131427537, with no summary partner, so it sits
	 * alone between the asunto and moneda pairs.
	 */
	public static int documentacion_seleccione_cuerpo_correos_title = 2131427537;
	public static int documentacion_seleccione_moneda_summary = 2131427539;
	public static int documentacion_seleccione_moneda_title = 2131427538;
	
	
	/**
	 * The otros pair (2131427543, 2131427544) is declared before the template fields, although the
	 * template fields hold the lower values 2131427540 to 2131427542.
	 */
	public static int configuracion_fragmento_otros_title = 2131427543;
	public static int configuracion_fragmento_otros_summary = 2131427544;
	public static int configuracion_seleccion_template_title = 2131427540;
	public static int configuracion_seleccion_template_summary = 2131427541;
	public static int configuracion_seleccion_template_cambiado = 2131427542;
	
	
	/**
	 * The backup and restore fields take 2131427545 to 2131427548 in order, and
	 * configuracion_categoria_datos follows at 2131427549.
	 */
	public static int backup_datos_preferences_title = 2131427545;
	public static int backup_datos_preferences_summary = 2131427546;
	public static int restore_datos_preferences_title = 2131427547;
	public static int restore_datos_preferences_summary = 2131427548;
	
	public static int configuracion_categoria_datos = 2131427549;
	
	/**
	 * The backup dialog fields (2131427550 to 2131427553) and the restore fields below (2131427554
	 * to 2131427557) form one unbroken run across the blank line.
	 */
	public static int configuracion_datos_backup_dialogo_title = 2131427550;
	public static int configuracion_datos_backup_dialogo_contenido = 2131427551;
	public static int configuracion_datos_backup_dialogo_si = 2131427552;
	public static int configuracion_datos_backup_dialogo_no = 2131427553;
	

	public static int configuracion_datos_restore_dialogo_title = 2131427554;
	public static int configuracion_datos_restore_dialogo_contenido = 2131427555;
	public static int configuracion_datos_restore_satisfactorio = 2131427556;
	public static int configuracion_datos_restore_error = 2131427557;

	
	/**
	 * formulario_clientes_ fields run from 2131427558 to 2131427578 in declaration order. The five
	 * fields after them continue to 2131427583 without a gap.
	 */
	public static int formulario_clientes_title = 2131427558;
	public static int formulario_clientes_grupo_datos_basicos = 2131427559;
	public static int formulario_clientes_nombre = 2131427560;
	public static int formulario_clientes_tipo_cliente = 2131427561;
	public static int formulario_clientes_email = 2131427562;
	public static int formulario_clientes_direccion1 = 2131427563;
	public static int formulario_clientes_direccion2 = 2131427564;
	public static int formulario_clientes_direccion3 = 2131427565;
	public static int formulario_clientes_grupo_contactos = 2131427566;
	public static int formulario_clientes_contacto_nombre = 2131427567;
	public static int formulario_clientes_contacto_email = 2131427568;
	public static int formulario_clientes_contacto_telefono = 2131427569;
	public static int formulario_clientes_contacto_movil = 2131427570;
	public static int formulario_clientes_contacto_fax = 2131427571;
	public static int formulario_clientes_contacto_web = 2131427572;
	public static int formulario_clientes_grupo_datos_envios = 2131427573;
	public static int formulario_clientes_envio_nombre = 2131427574;
	public static int formulario_clientes_envio_direccion1 = 2131427575;
	public static int formulario_clientes_envio_direccion2 = 2131427576;
	public static int formulario_clientes_envio_direccion3 = 2131427577;
	public static int formulario_clientes_notas = 2131427578;
	
	public static int formulario_clientes_confirmacion_guardado = 2131427579;
	public static int formulario_clientes_error_cliente_existe = 2131427580;
	public static int listado_clientes_title = 2131427581;
	public static int boton_nuevo_cliente = 2131427582;
	public static int listado_clientes_context_borrar = 2131427583;
 
	/**
	 * From listado_productos_title at 2131427584 to etiqueta_costo at 2131427604, each field is
	 * one above the previous field.
	 */
	public static int listado_productos_title = 2131427584;
	public static int formulario_productos_title = 2131427585;
	public static int formulario_producto_grupo_datos_basicos = 2131427586;
	public static int formulario_producto_nombre = 2131427587;
	public static int formulario_producto_costo =  2131427588;
	public static int formulario_producto_tarifa =  2131427589;
	public static int formulario_producto_imponible =  2131427590;
	public static int formulario_producto_codigo_barras =  2131427591;
	public static int boton_nuevo_producto =  2131427592;
	public static int listado_productos_context_borrar =  2131427593;
	public static int listado_productos_barcode_no_encontrado =  2131427594;
	public static int formulario_productos_confirmacion_guardado =  2131427595;
	public static int formulario_productos_error_producto_existe =  2131427596;
	public static  int boton_aceptar =  2131427597;
	public static  int boton_guardar =  2131427598;
	public static int boton_cancelar =  2131427599;
	public static int boton_firmar =  2131427600;
	public static int boton_limpiar =  2131427601;
	public static int boton_seleccionar =  2131427602;
	public static int etiqueta_precio =  2131427603;
	public static int etiqueta_costo =  2131427604;
	
	/**
	 * The validacion_ fields and the factura form fields take 2131427605 through 2131427627 in
	 * declaration order.
	 */
	public static int validacion_numerico =  2131427605;
	public static int validacion_requerido =  2131427606;
	public static int validacion_email =  2131427607;
	public static int formulario_facturas_grupo_cabecera =  2131427608;
	public static int formulario_facturas_grupo_datos =  2131427609;
	public static int formulario_factura_boton_cabecera =  2131427610;
	public static int formulario_factura_boton_cliente =  2131427611;
	public static int formulario_factura_boton_proveedor =  2131427612;
	public static int formulario_factura_titulo =  2131427613;
	public static int formulario_presupuesto_titulo =  2131427614;
	public static int formulario_factura_credito_titulo =  2131427615;
	public static int formulario_ordencompra_titulo =  2131427616;
	public static int formulario_factura_boton_lineas =  2131427617;
	public static int formulario_factura_boton_impuestos =  2131427618;
	public static int formulario_factura_confirmacion_guardado =  2131427619;
	public static int formulario_factura_confirmacion_actualizacion =  2131427620;
	public static int formulario_factura_sumario_importe =  2131427621;
	public static int formulario_factura_sumario_total =  2131427622;
	public static int formulario_factura_sumario_saldadado =  2131427623;
	public static int formulario_factura_sumario_total_restante =  2131427624;
	public static int formulario_factura_maximo_lineas_factura_titulo =  2131427625;
	public static int formulario_factura_maximo_lineas_factura_sobrepasado =  2131427626;
	public static int formulario_factura_maximo_lineas_factura_ok =  2131427627;
	
	/**
	 * 2131427628 to 2131427631 run in order. The borrar_item pair below is swapped: the message
	 * (2131427633) is declared before its title (2131427632).
	 */
	public static int formulario_cabecera_factura_numero =  2131427628;
	public static int formulario_cabecera_factura_fecha =  2131427629;
	public static int formulario_cabecera_factura_termino =  2131427630;
	public static int formulario_cabecera_factura_confirmacion =  2131427631;
	public static int formulario_factura_confirmacion_borrar_item =  2131427633;
	public static int formulario_factura_confirmacion_borrar_item_titulo =  2131427632;
	public static int formulario_factura_dialogo_confirmar_borrar_item_OK =  2131427634;
	public static int formulario_factura_dialogo_confirmar_borrar_item_Cancelar =  2131427635;
	
	/**
	 * The floating-line form fields take 2131427636 to 2131427641. The saldado and listado entries
	 * continue to 2131427647.
	 */
	public static int formulario_flotante_lineas_descripcion =  2131427636;
	public static int formulario_flotante_lineas_cantidad =  2131427637;
	public static int formulario_flotante_lineas_importe =  2131427638;
	public static int formulario_flotante_lineas_producto =  2131427639;
	public static int formulario_flotante_lineas_titulo =  2131427640;
	public static int formulario_flotante_lineas_confirmacion_guardado =  2131427641;
	public static int formulario_saldado_factura_importe =  2131427642;
	public static int formulario_saldado_factura_pago_total =  2131427643;
	public static int listado_facturas_historial =  2131427644;
	public static int listado_notas_de_credito_historial =  2131427645;
	public static int listado_presupuestos_historial =  2131427646;
	public static int listado_ordenes_de_compra_historial =  2131427647;
	
	/**
	 * From no_hay_datos at 2131427648 to firma_capturada at 2131427701, the values rise by one per
	 * field in declaration order. Inserting a field in the middle would break that correspondence
	 * only in the listing, not in any value.
	 */
	public static int no_hay_datos =  2131427648;
	public static int listado_documentos_borrar =  2131427649;
	public static int listado_documentos_acreditar_pago =  2131427650;
	public static int listado_documentos_pasar_a_factura =  2131427651;
	public static int listado_documentos_enviar_a_cliente =  2131427652;
	public static int historial_documentos_confirmacion_borrar_item_titulo =  2131427653;
	public static int historial_documentos_confirmacion_borrar_item =  2131427654;
	public static int historial_documentos_dialogo_confirmar_borrar_item_OK =  2131427655;
	public static int historial_documentos_dialogo_confirmar_borrar_item_Cancelar =  2131427656;
	public static int historial_documentos_confirmacion_item_borrado =  2131427657;
	public static int historial_documentos_error_item_borrado =  2131427658;
	public static int historial_documentos_dialogo_acreditar_item_titulo =  2131427659;
	public static int historial_documentos_dialogo_acreditar_item_monto =  2131427660;
	public static int historial_documentos_confirmacion_pasaje_presupuesto_factura =  2131427661;
	public static int historial_documentos_dialogo_acreditar_item_OK =  2131427662;
	public static int historial_documentos_dialogo_acreditar_item_Cancelar =  2131427663;
	public static int historial_documentos_confirmacion_item_acreditado =  2131427664;
	public static int historial_documentos_error_item_acreditado =  2131427665;
	public static int historial_maximo_lineas_pago_titulo =  2131427666;
	public static int historial_maximo_lineas_pago_sobrepasado =  2131427667;
	public static int historial_maximo_lineas_pago_ok =  2131427668;
	public static int seleccion_logo_preferences_boton_seleccionar =  2131427669;
	public static int seleccion_logo_preferences_boton_buscar =  2131427670;
	public static int seleccion_logo_preferences_seleccionar_imagen =  2131427671;
	public static int envio_factura_confirmar_titulo =  2131427672;
	public static int envio_factura_confirmar_texto =  2131427673;
	public static int envio_factura_confirmar_enviar =  2131427674;
	public static int envio_factura_confirmar_no_enviar =  2131427675;
	public static int envio_factura_confirmado =  2131427676;
	/**
	 * The plantilla_ fields take 2131427677 through 2131427699 consecutively.
	 * plantilla_titulo_total_pago comes last, after plantilla_nota_firma, rather than next to the
	 * other pago titles.
	 */
	public static int plantilla_etiqueta_factura =  2131427677;
	public static int plantilla_etiqueta_nota_credito =  2131427678;
	public static int plantilla_etiqueta_presupuesto =  2131427679;
	public static int plantilla_etiqueta_orden_compra =  2131427680;
	public static int plantilla_titulo_factura =  2131427681;
	public static int plantilla_titulo_nota_credito =  2131427682;
	public static int plantilla_titulo_presupuesto =  2131427683;
	public static int plantilla_titulo_orden_compra =  2131427684;
	public static int plantilla_titulo_fecha =  2131427685;
	public static int plantilla_titulo_termino =  2131427686;
	public static int plantilla_titulo_codigo =  2131427687;
	public static int plantilla_titulo_descripcion =  2131427688;
	public static int plantilla_titulo_cantidad =  2131427689;
	public static int plantilla_titulo_importe =  2131427690;
	public static int plantilla_titulo_total =  2131427691;
	public static int plantilla_titulo_subtotal =  2131427692;
	public static int plantilla_titulo_pago =  2131427693;
	public static int plantilla_titulo_monto_pago =  2131427694;
	public static int plantilla_titulo_fecha_pago =  2131427695;
	public static int plantilla_titulo_cliente =  2131427696;
	public static int plantilla_dias =  2131427697;
	public static int plantilla_nota_firma =  2131427698;
	public static int plantilla_titulo_total_pago =  2131427699;
	public static int firmar_aqui =  2131427700;
	public static int firma_capturada =  2131427701;
	
	/**
	 * These nine fields take 2131427702 through 2131427710 in order.
	 */
	public static int  license_app_error =  2131427702;
	public static int  allow =  2131427703;
	public static int  dont_allow =  2131427704;
	public static int  unlicensed_dialog_title =  2131427705;
	public static int  unlicensed_dialog_retry_body =  2131427706;
	public static int  unlicensed_dialog_body =  2131427707;
	public static int  retry_button =  2131427708;
	public static int  buy_button =  2131427709;
	public static int  quit_button =  2131427710;
	
	/**
	 * The version_lite_ fields take 2131427711 to 2131427714 in order.
	 */
	public static int  version_lite_cuerpo =  2131427711;
	public static int  version_lite_titulo =  2131427712;
	public static int  version_lite_comprar =  2131427713;
	public static int  version_lite_cerrar =  2131427714;
	
	
	/**
	 * These three fields take 2131427715 to 2131427717. 2131427717 is the highest value in the
	 * class, whose values span 2131427328 to 2131427717.
	 */
	public static int  historial_listado_anio =  2131427715;
	public static int  historial_listado_todos_los_anios =  2131427716;
	public static int historial_listado_seleccionar_anio_filtro =  2131427717;

}

/* EOF */
