package com.lordeNia.InvoiceStarLite.Activities.history;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.text.InputType;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockListFragment;
import com.lordeNia.InvoiceStarLite.Activities.FormularioFactura;
import com.lordeNia.InvoiceStarLite.ListItemAdapter;
import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.pdf.PdfGenerator;
import com.lordeNia.InvoiceStarLite.model.Invoice;

import java.io.File;
import java.util.LinkedList;
import java.util.List;

/**
 * Clase que muestra un listado grafico desplegable.
 *
 */
public class HistoryListFragment extends SherlockListFragment implements View.OnClickListener {

    /**
     * Passed to the DAO both for loading documents and for listing years, so the year filter only
     * offers years that this document type has.
     */
    private int documentType;           //Tipo de documento que se esta mostrando: Factura, Presupuesto, etc.
    Button yearButton;              //Boton que permite desplegar el filtro por año.
    /**
     * Zero means no year filter. YearFilterListener sets it, and index 0 of the year dialog resets
     * it to zero.
     */
    int yearFilter = 0;
    /**
     * Set when the PDF is generated. EmailSendListener and DeletePdfListener read it after the
     * viewer returns.
     */
    String pdfPath;
    /**
     * Holds the document loaded by the last context-menu action. EmailSendListener reads it for
     * the customer's email.
     */
    Invoice document;

    /**
     * Recarga la lista de documentos (usado tanto al iniciar el Fragment como para actualizarla en caso de que se borre un documento o se actualice un pago)
     */
    protected void reloadList() {
        List<Invoice> records = DaoProvider.getInstance(getActivity()).getInvoiceDao()
                .getByTypeAndYear(documentType, yearFilter);
        setListAdapter(new ListItemAdapter(getActivity(), new LinkedList<Invoice>(records))); //Copiamos los documentos a una lista modificable.

    }

    ;

    /**
     * Metodo que se usa para configurar la interfaz de la Activity.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The fragment must be created with an arguments bundle. A missing "tipo_documento" key
        // reads as 0.
        documentType = getArguments().getInt("tipo_documento");       //Obtener el tipo de documento que el usuario quiere observar
        reloadList();                                               //Cargar la lista con los documentos correspondientes
        registerForContextMenu(getListView());                      //registramos la lista para que tenga un menu contextual
        // Looked up through the activity, so the id must be in the activity's view hierarchy by
        // now.
        yearButton = (Button) getActivity().findViewById(R.id.historial_listado_filtrado_anio);
        yearButton.setOnClickListener(this);
    }

    ;

    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
        // Request code 0 is the PDF preview started from the context menu. The result code is
        // ignored, so the send dialog appears however the viewer was closed.
        switch (requestCode) {
            case 0:
                //El usuario regresa de probar la preview de la factura en pdf
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.envio_factura_confirmar_texto)          //Pedir confirmación
                        .setTitle(R.string.envio_factura_confirmar_titulo);
                builder.setPositiveButton(R.string.envio_factura_confirmar_enviar, new EmailSendListener(this, this)); //Enviar por correo electronico
                builder.setNegativeButton(R.string.envio_factura_confirmar_no_enviar, new DeletePdfListener(this));   //Borrar el PDF
                AlertDialog dialog = builder.create();
                dialog.show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        List<Integer> yearList = DaoProvider.getInstance(getActivity()).getInvoiceDao().getYears(documentType);
        // Slot 0 holds the "all years" label and the years follow, so the array is one longer than
        // the year list. For example, years 2011 and 2012 give ["all", "2011", "2012"].
        // YearFilterListener relies on this layout.
        String[] list = new String[yearList.size() + 1];
        list[0] = getString(R.string.historial_listado_todos_los_anios);
        int index = 1;
        for (int year : yearList) {
            list[index++] = Integer.toString(year);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.historial_listado_seleccionar_anio_filtro);
        builder.setItems(list, new YearFilterListener(this, list));
        AlertDialog dlg2 = builder.create();
        dlg2.show();
    }

    /**
     * Metodo que define lo que sucede cuando se selecciona una opcion del menu contextual (pulsacion prolongada)
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        FragmentActivity activity = getActivity();
        switch (item.getItemId()) {
            case R.id.enviar_a_cliente: {
                //Generamos el PDF y se lo ofrecemos al usuario para que pueda aprobar su envio
                document = DaoProvider.getInstance(activity).getInvoiceDao().getById((int) info.id);
                PdfGenerator gen = new PdfGenerator(getActivity());
                // The path is kept in a field so that the dialog shown after the viewer returns
                // can attach or delete the file.
                pdfPath = gen.generate(document);
                //Previsualizar archivo PDF para ver si es correcto
                Uri uri = Uri.fromFile(new File(pdfPath));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    startActivityForResult(intent, 0);
                } catch (ActivityNotFoundException e) {
                    // With no PDF viewer, onActivityResult never fires, so no send dialog appears
                    // and the generated file stays on disk.
                    Toast.makeText(getActivity(), "No Application available to view pdf", Toast.LENGTH_LONG).show();
                }
                return true;
            }
            case R.id.pasar_a_factura: { //Cambiar el status de PRESUPUESTO a FACTURA COMERCIAL
                //Cargar el documento en cuestion
                document = DaoProvider.getInstance(activity).getInvoiceDao().getById((int)info.id);
                //Ajustamos el documento para que ahora sea una factura comercial
                document.setType(0);
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
                // The next number is the stored last number plus one, so "41" gives 42. A value
                // that is not numeric throws NumberFormatException.
                int invoiceNumber = Integer.parseInt(prefs.getString("documentacion_numero_factura", "0"))+1;   //Se usa el ultimo numero de factura como base para decidir el num. de factura
                // The counter is written before the DAO update, so the number is used up even if
                // the update fails.
                document.setNumber(invoiceNumber);
                //Actualizamos el numero, en las preferencias de nivel de aplicacion
                prefs.edit().putString("documentacion_numero_factura", Integer.toString(document.getNumber())).commit();
                //Actualizamos la factura
                DaoProvider.getInstance(getActivity()).getInvoiceDao().update(document);
                // Reload so the converted document shows with its new type.
                reloadList();
                Toast.makeText(getActivity(), R.string.historial_documentos_confirmacion_pasaje_presupuesto_factura, Toast.LENGTH_LONG).show();
                return true;
            }
            case R.id.borrar_documento: {
                //Pedirle confirmacion al usuario antes de proceder con el borrado
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setMessage(R.string.historial_documentos_confirmacion_borrar_item)
                        .setTitle(R.string.historial_documentos_confirmacion_borrar_item_titulo);
                // The menu info is captured so that the deletion acts on the long-pressed row
                // after confirmation.
                builder.setPositiveButton(R.string.historial_documentos_dialogo_confirmar_borrar_item_OK, new DeleteItemListener(this, activity, info, this));
                builder.setNegativeButton(R.string.historial_documentos_dialogo_confirmar_borrar_item_Cancelar, new CancelDeleteListener(this));
                AlertDialog dialog = builder.create();
                dialog.show();
                return true;
            }
            case R.id.acreditar_pago: {
                //Pedir un monto con el cual acreditar la factura.
                final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                document = DaoProvider.getInstance(activity).getInvoiceDao().getById((int) info.id);  //Cargar el documento actual
                // At most 5 payments per document. The same 5 is passed to the message, so change
                // both together.
                if (document.getPayments().size() >= 5) {
                    //Numero maximo de pagos sobrepasado
                    builder
                            .setTitle(R.string.historial_maximo_lineas_pago_titulo)
                            .setMessage(String.format(getString(R.string.historial_maximo_lineas_pago_sobrepasado), 5))
                            .setPositiveButton(R.string.historial_maximo_lineas_pago_ok, new OkLimitListener(this));   //No hace nada
                } else {
                    //Dialogo para ingresar el monto con el cual se acredita la factura
                    builder.setTitle(getText(R.string.historial_documentos_dialogo_acreditar_item_titulo));
                    builder.setMessage(getText(R.string.historial_documentos_dialogo_acreditar_item_monto));
                    EditText editTextNumber = new EditText(getActivity());
                    // Both the raw and the normal input type are set to a decimal number keyboard.
                    editTextNumber.setRawInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    editTextNumber.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    builder.setView(editTextNumber);
                    builder.setPositiveButton(getText(R.string.historial_documentos_dialogo_acreditar_item_OK), new CreditAmountListener(this, editTextNumber, activity, info, this));
                    builder.setNegativeButton(getText(R.string.historial_documentos_dialogo_acreditar_item_Cancelar), new CancelCreditListener(this));
                }
                builder.show();
                return true;
            }
            default:
                return super.onContextItemSelected(item);
        }
    }

    ;

    /**
     * Creador del menu contextual (onLongClick)
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) menuInfo;
        Invoice factura = DaoProvider.getInstance(getActivity()).getInvoiceDao().getById((int) info.id);
        MenuInflater inflater = getActivity().getMenuInflater();
        inflater.inflate(R.menu.opciones_historial_context_menu, menu);
        // Type 2 is the quote type, and only quotes get the convert option. Item indexes
        // depend on the item order in the menu resource. The item is never hidden here, so its
        // default visibility comes from the resource.
        if (factura.getType() == 2) {
            //Si se trata de un presupuesto, le ofrecemos al usuario pasarlo a factura
            menu.getItem(2).setVisible(true);
        }
        // Crediting stays enabled only while subtotal plus tax exceeds what has been paid. For
        // example, 100 + 21 against 121 paid disables it. The doubles are compared exactly.
        if ((factura.getSubtotal() + factura.getTaxAmount()) > factura.getPaymentsSum()) {
            //Activar la opción de acreditar la factura solo si hay montos por pagar
            menu.getItem(1).setEnabled(true);
        } else {
            //La factura ya ha sido acreditada completamente, no mostrar la opción de acreditar
            menu.getItem(1).setEnabled(false);
        }
    }

    ;

    /**
     * Configurar la Vista (gráficos)
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout attributes from the container are not
        // applied.
        View vista = inflater.inflate(R.layout.historial_listado, null);
        return vista;
    }

    ;

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Intent i = new Intent(getActivity(), FormularioFactura.class);
        // The row id is narrowed to int and sent as "id_factura".
        i.putExtra("id_factura", (int) id);                     //Cargar la factura seleccionada
        startActivity(i);
    }

    /**
     * Recargar la lista de documentos
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up changes made in FormularioFactura or elsewhere.
        reloadList();
    }

    ;

}
