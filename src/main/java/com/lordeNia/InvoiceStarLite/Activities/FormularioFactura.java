/*
 * Edits one invoice-type document on screen: a new one is seeded from preferences, or a stored one
 * is loaded by the "id_factura" extra. Header, client, lines, taxes, payment and signature are
 * each edited in a child activity started for a request code, and onActivityResult copies the
 * returned extras into the shared invoice field and refreshes the title or totals. Saving runs the
 * validator, and onSuccess inserts or updates the invoice through the DAO, generates a PDF and
 * opens a viewer. When the viewer returns, a dialog asks whether to send the document.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.pdf.PdfGenerator;
import com.lordeNia.InvoiceStarLite.model.Customer;
import com.lordeNia.InvoiceStarLite.model.Invoice;
import com.lordeNia.InvoiceStarLite.model.InvoiceLine;
import com.lordeNia.InvoiceStarLite.model.Payment;
import com.lordeNia.InvoiceStarLite.model.TaxType;

import java.io.File;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

public class FormularioFactura  extends  Activity implements Validator.ValidationListener {
	
	/**
	 * Saripaar validator bound to this activity, so validate() reports through onSuccess or
	 * onFailure.
	 */
	private Validator validator;
	private TextView subtotalView, taxView, totalView, paidView, balanceView ;
	private String currencySymbol;
	private TableRow linesRow;
	private Button clientButton;
	TableLayout linesTable;
	/**
	 * Id handed to the next added line; onCreate raises it past the largest stored line id.
	 */
	private int nextLineId;
	/**
	 * Document being edited; every handler reads or mutates this one instance, and onSuccess
	 * persists it.
	 */
	Invoice invoice;
	String pdfPath;

    /**
     * Signature file name the invoice had when loaded, so onSuccess can spot a replaced signature
     * and delete the old file.
     */
    private String signatureName="";

	// Request codes	
	public static final int AGREGAR_ITEM = 1;
	public static final int CABECERA = 2;
	public static final int SALDADO = 3;
	public static final int IMPUESTOS = 4;
	public static final int VER_PDF = 5;
	public static final int SIGNATURE_ACTIVITY = 6;
	public static final int BUY_PAGE = 7;

	// Maximo numero de lineas por factura
	public static final int MAXIMO_LINEAS_FACTURA = 15;
	

	// Client picker request code
	public static final int SELECCIONAR_CLIENTE = 0;

    //metodo para redondear cantidades
    private double roundCents(double amount) {

        // Scales to cents and rounds half up, so 3.14159 becomes 314.159, then 314, then 3.14.
        double cents = (double) Math.round(amount*100.0);

        return cents/100.0;
    }

    /**
     * Maps the header form's term list index to a day count: index 4 gives 30 and index 9 gives
     * 360. Any other index passes through unchanged, so 12 gives 12.
     */
    private int termIndexToDays( int termIndex)
    {
    	int days = 0;
    	switch(termIndex){
        case 0:days = 0; break;
        case 1:days = 7; break;
        case 2:days = 14; break;
        case 3:days = 21; break;
        case 4:days = 30; break;
        case 5:days = 45; break;
        case 6:days = 60; break;
        case 7:days = 90; break;
        case 8:days = 180; break;
        case 9:days = 360;break;
        default:days = termIndex; break;
    	}

    	return days;
    }

	/**
	 * Names longer than 26 characters are cut to 22 plus "...": a 30-character name becomes 25
	 * characters, while one of exactly 26 is kept.
	 */
	private String abbreviate(String text) {

		if (text.length() > 26)
			return text.substring(0, 22) + "...";
		else
			return text;
	}

	private void updateTitle()
	{
		// Type codes are 0 invoice, 1 credit note, 2 estimate and 3 purchase order, each with its
		// own title format filled with the number; any other type leaves the title unchanged.
		switch(invoice.getType())
		{		
		case 0:
			setTitle(String.format(getResources().getString(R.string.formulario_factura_titulo), invoice.getNumber()));
			break;
		case 1:
			setTitle(String.format(getResources().getString(R.string.formulario_factura_credito_titulo), invoice.getNumber()));
			break;
		case 2:	
			setTitle(String.format(getResources().getString(R.string.formulario_presupuesto_titulo), invoice.getNumber()));
			break;
		case 3:
			setTitle(String.format(getResources().getString(R.string.formulario_ordencompra_titulo), invoice.getNumber()));
			break;	
		}
	}

	private void addLineRow(InvoiceLine line) {
	
		// Inflated without a parent; the table layout params are supplied when the row is added
		// below.
		TableRow row = (TableRow)(getLayoutInflater().inflate(R.layout.fila_tabla_lineas_factura, null));
		// The row takes the line's id, so a clicked row can be tied back to its line.
		row.setId(line.getId());
		TextView descriptionView =  (TextView)row.findViewById(R.id.texto_fila_linea_factura);
		TextView valueView = (TextView)row.findViewById(R.id.valor_fila_linea_factura);	

		// Update description & value views
		descriptionView.setText(line.getDescription() + " x" + line.getQuantity());
	
		// The amount shown is quantity times unit price rounded to cents, so 3 at 2.333 shows 7.0.
		valueView.setText(currencySymbol + " " + roundCents(line.getQuantity() * line.getUnitPrice()));
	   
		linesTable.addView(row, new TableLayout.LayoutParams(TableLayout.LayoutParams.MATCH_PARENT,TableLayout.LayoutParams.WRAP_CONTENT));
		// Totals are recomputed after each row, so adding rows in a loop repeats the full sum each
		// time.
		updateTotals();
	}

	/**
	 * Rebuilds all five summary texts from the invoice. The subtotal is summed here from the lines
	 * rather than read from the invoice, and each figure is rounded separately. Total and balance
	 * are built from the rounded parts: subtotal 10.004, tax 2.1 and paid 5 show 10.0, 2.1, 12.1
	 * and 7.1.
	 */
	final void updateTotals() {

		double amount = 0;
		
		for (InvoiceLine line: invoice.getLines())
		{
			amount += line.getUnitPrice() * line.getQuantity();
		}

		double subtotal = roundCents(amount);

		double taxAmount = roundCents(invoice.getTaxAmount());
        double paid = roundCents(invoice.getPaidTotal());
		double total = roundCents (subtotal + taxAmount);
        double balance = roundCents (subtotal + taxAmount - paid);

        subtotalView.setText (currencySymbol + " " + Double.toString(subtotal));	
        taxView.setText(currencySymbol + " " + Double.toString(taxAmount));
        totalView.setText (currencySymbol + " " + Double.toString(total));
        paidView.setText (currencySymbol + " " + Double.toString(paid));
        balanceView.setText (currencySymbol + " " + Double.toString(balance));       
	}

	public void boton_cancelar_click( View view)
	{
		finish();
	}

	public void boton_guardar_click(View view)
	{
		// Saving runs entirely in the validator callbacks below.
		validator.validate();
	}

	public void boton_signature_click ( View view)
	{
		Intent myIntent = new Intent(FormularioFactura.this, 
                CaptureSignature.class);
		startActivityForResult(myIntent, SIGNATURE_ACTIVITY);
	}

	public void cabecera_factura_click( View view)
	{
		Intent i = new Intent( this, FormularioCabeceraFactura.class);		
		// Sends the stored day count, while the header form replies with a list index under
		// "termino_indice", which termIndexToDays converts back.
		i.putExtra("termino_dias", invoice.getPaymentTerm());
		i.putExtra("numero", invoice.getNumber());
		i.putExtra("fecha", invoice.getDate());
		startActivityForResult(i, CABECERA);
	}

	public boolean chequeoLite()
	{
		// Lite version: limited number of saved invoices
		if (DaoProvider.getInstance(this).getInvoiceDao().count() >= 3)
		{			
			AlertDialog.Builder builder4 = new AlertDialog.Builder(this);		           
	        builder4.setMessage(R.string.version_lite_cuerpo)
	        .setTitle(R.string.version_lite_titulo);	 
	        builder4.setPositiveButton(R.string.version_lite_comprar, new BuyLiteListener(this));
	        builder4.setNegativeButton(R.string.version_lite_cerrar, new InvoiceFormDialogListener(this, this));         
	        builder4.setCancelable(false);
	        AlertDialog dialog4 = builder4.create();
	        dialog4.show();
	        
	        return false;
		}		
		return true;
	}

	public void cliente_factura_click(View view)
	{
		// Start client list activity
		Intent myIntent = new Intent(FormularioFactura.this, ListadoClientes.class).putExtra("siguientePaso", 1);
		
		// Purchase orders (type 3) ask the list for client type 1 and all other types ask for 0,
		// matching the supplier label set on the client button.
		if ( invoice.getType() == 3)
			myIntent.putExtra("tipo_cliente", 1);
		else
			myIntent.putExtra("tipo_cliente", 0);

		// Open the list to select a client
		startActivityForResult(myIntent, SELECCIONAR_CLIENTE);

	}

	public void impuestos_factura_click(View view)
	{
		// Copies the selected tax type ids into a LinkedList, which is Serializable, so it can
		// travel as an extra.
		LinkedList<Integer>taxesArray = new LinkedList<Integer>(invoice.getTaxTypes());

		// Start impuestos form to edit taxes
		Intent i = new Intent(this, FormularioSeleccionImpuestoFactura.class)
		.putExtra("impuestos", taxesArray);

		startActivityForResult(i, IMPUESTOS);
		
	}

	public void item_factura_click(View view)
	{

		AlertDialog.Builder builder3 = new AlertDialog.Builder(this);
		        
        builder3.setMessage(R.string.formulario_factura_confirmacion_borrar_item)
        .setTitle(R.string.formulario_factura_confirmacion_borrar_item_titulo);
		
        // The clicked row view is handed to the positive listener, whose row id matches a line id.
        builder3.setPositiveButton(R.string.formulario_factura_dialogo_confirmar_borrar_item_OK, new RemoveLineItemListener(this, view));
        builder3.setNegativeButton(R.string.formulario_factura_dialogo_confirmar_borrar_item_Cancelar, new NoOpInvoiceDialogListener(this));         
        AlertDialog dialog3 = builder3.create();
        dialog3.show();
		
	}

	public void lineas_factura_click(View view)
	{

		// Once the limit of 15 lines is reached, only an informational dialog is shown and the
		// line form is not opened.
		if (invoice.getLines().size() >= MAXIMO_LINEAS_FACTURA)
		{

			AlertDialog.Builder builder = new AlertDialog.Builder(this);		           
			builder.setTitle(R.string.formulario_factura_maximo_lineas_factura_titulo)
			.setMessage(String.format(getString(R.string.formulario_factura_maximo_lineas_factura_sobrepasado),MAXIMO_LINEAS_FACTURA))
			.setPositiveButton(R.string.formulario_factura_maximo_lineas_factura_ok,
					new NoOpDialogListener(this));	
			AlertDialog dialog = builder.create();
			dialog.show();
		}
		else
		{	

			Intent i = new Intent(this, FormularioLineasFactura.class)
			.putExtra("tipo_factura", invoice.getType());
			startActivityForResult(i, AGREGAR_ITEM);
		}
	}

	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data)
	{		
		if (resultCode == RESULT_OK && requestCode == SELECCIONAR_CLIENTE) {
			
			if (data.hasExtra("id_cliente"))	{			
				// The customer is loaded by id, and both the object and the id are set, because
				// onSuccess checks only the id.
				int clientId = data.getIntExtra("id_cliente", 0);	

				// Set the current client
				Customer customer = DaoProvider.getInstance(this).getClientDao().getById(clientId);
				invoice.setCustomer(customer);
				invoice.setClientId(clientId);
				clientButton.setText(abbreviate(customer.getName()));
			}
			
		} else if (resultCode == RESULT_OK && requestCode == AGREGAR_ITEM) {
			if (data.hasExtra("item")) {
	
				InvoiceLine line = (InvoiceLine)data.getSerializableExtra("item");

				if (line != null)	{

					// Copy data to line items
					invoice.addLine(line);
					// Ids come from a counter that starts past the stored lines' ids, increasing by
					// one per added line.
					line.setId(nextLineId);
					
					nextLineId++;

					// Show the lineas factura row					
					linesRow.setVisibility(View.VISIBLE);
					// Making the row visible first covers the first line of a new document, whose
					// table row is hidden until then.
					addLineRow(line);
					
				}
			}
		} else if (resultCode == RESULT_OK && requestCode == CABECERA) {
		
			if (data.hasExtra("numero")) {	
				// A new number also changes the window title, which includes it.
				int number = data.getIntExtra("numero", 1);
				invoice.setNumber(number);
				updateTitle();
			}
			
		
			if (data.hasExtra("fecha")) {	
				Date date = (Date)data.getSerializableExtra("fecha");
				invoice.setDate(date);
			}
			
			if (data.hasExtra("termino_indice")) {	
				int daysIndex = data.getIntExtra("termino_indice", 0);
				// The reply carries a term list index, not days; for example index 5 is stored as
				// 45 days.
				int days = termIndexToDays(daysIndex);
				invoice.setPaymentTerm(days);
			}
			
		} else if (resultCode == RESULT_OK && requestCode == SALDADO) {
			if (data.hasExtra("pago")) {
				Payment payment = (Payment) data.getSerializableExtra("pago");
				// A document keeps a single payment: the returned one replaces any previous
				// payment.
				invoice.getPayments().clear();
				invoice.getPayments().add(payment);		
				updateTotals();
			}
		
		} else if (resultCode == RESULT_OK && requestCode == IMPUESTOS){
			
			// The chosen tax ids arrive as an Object array, and each element is cast back to
			// Integer.
			Object[] objArray = (Object[]) data.getSerializableExtra("impuestos");
			List<Integer> chosenTaxes = new LinkedList<Integer>();
			
			for ( Object taxTypeId : objArray )
				chosenTaxes.add((Integer) taxTypeId);
					
			List<TaxType> taxes = DaoProvider.getInstance(this).getTaxDao().getAll();
			
			// Taxes are cleared and rebuilt from every stored tax type whose id was chosen, each
			// taking that type's current rate.
			invoice.clearTaxes();
			
			for ( TaxType tax : taxes){			
				if ( chosenTaxes.contains(tax.getIdValue()))
					invoice.addTax(tax, tax.getRate());
			}
			
			updateTotals();

	
		} else if (requestCode == VER_PDF)
		{
			AlertDialog.Builder builder2 = new AlertDialog.Builder(this);		
			        
	        builder2.setMessage(R.string.envio_factura_confirmar_texto)
	        .setTitle(R.string.envio_factura_confirmar_titulo);	 
	        builder2.setPositiveButton(R.string.envio_factura_confirmar_enviar, new SendInvoiceEmailListener(this,this));
	        builder2.setNegativeButton(R.string.envio_factura_confirmar_no_enviar, new DeleteInvoiceFileListener(this, this));	         
	        AlertDialog dialog2 = builder2.create();
	        dialog2.show();
	        		
		} else if (requestCode == SIGNATURE_ACTIVITY && resultCode == RESULT_OK)
		{
			
			
		        Bundle b = data.getExtras();
				String status = b.getString("status");
				
				// Only a "done" status is used, and only the file name is kept; onSuccess resolves
				// it inside the private "Firmas" directory.
				if (status.equalsIgnoreCase("done"))
				{
					String path = b.getString("url_signature");
					File file = new File(path);

					String fileName = file.getName();
					invoice.setSignature(fileName);

					Toast.makeText(this, R.string.firma_capturada,
							Toast.LENGTH_SHORT).show();
				}

		}
			
	}

	@Override
	public void onCreate(Bundle b)
	{
		super.onCreate(b);

		setContentView(R.layout.formulario_factura);

		// Over the saved-document limit, setup stops here with the limit dialog still showing.
		if (!chequeoLite())
		{
			return;
		}

		// Get app preferences
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			
		// Get currency symbol
    	String indiceMoneda = prefs.getString("documentacion_moneda", "0");
    	String[] symbols = getResources().getStringArray(R.array.simbolos_monedas);
    	// The preference holds an index as text into the currency symbol array; the default "0"
    	// picks the first symbol.
    	currencySymbol = symbols[Integer.parseInt(indiceMoneda)];

		// Find summary views and lines table
		subtotalView = (TextView) findViewById(R.id.formulario_factura_sumario_importe);
		taxView = (TextView) findViewById(R.id.texto_sumario_impuestos_factura);
		totalView = (TextView) findViewById(R.id.formulario_factura_sumario_total);
		paidView = (TextView) findViewById(R.id.formulario_factura_sumario_saldado);
		balanceView = (TextView) findViewById(R.id.formulario_factura_sumario_total_restante);
		linesRow = (TableRow) findViewById(R.id.tabla_lineas_factura_row);
		clientButton = (Button) findViewById(R.id.formulario_factura_boton_cliente);
		linesTable = (TableLayout) findViewById (R.id.tabla_lineas_factura);

		// Get current invoice, if available
		if ( getIntent().hasExtra("id_factura") )
		{	
			int invoiceId = getIntent().getIntExtra("id_factura", 0);
			invoice = DaoProvider.getInstance(this).getInvoiceDao().getById(invoiceId);

            // Records the loaded signature, or "" when there is none, as the baseline for the
            // replacement check in onSuccess.
            if (invoice.getSignature() != null)
                signatureName = invoice.getSignature();
            else
                signatureName = "";

			if (invoice.getCustomer() != null)
				clientButton.setText(abbreviate(invoice.getCustomer().getName()));

		} else {
			invoice = new Invoice(this);
			// New documents start with the configured term, or 0 when it is unset or not a number.
			invoice.setPaymentTerm(0);
			// The configured term is used only if it parses as an integer; otherwise the 0 set
			// above stays.
			try{
		    	String dias = prefs.getString("empresa_vencimiento_pago", "0");
		    	invoice.setPaymentTerm(Integer.parseInt(dias));
			}catch (NumberFormatException e) {
				// nothing to do
			}

			// Current date
			invoice.setDate(new Date());

			// Preferences are accessed to get last number used for
			// every different set of invoices, to guess the new

			// Invoice Id, depending on the chosen invoice type
			invoice.setType(getIntent().getIntExtra("tipo_factura", 0));
			// The number is one more than the last number stored for that type: a stored "41"
			// gives 42. onSuccess writes it back only when a new document is saved.
			switch(invoice.getType())
			{
				case 0:
                    invoice.setNumber(Integer.parseInt(prefs.
                        getString("documentacion_numero_factura", "0"))+1);
					clientButton.setText(R.string.formulario_factura_boton_cliente);
					break;
				case 1:
                    invoice.setNumber(Integer.parseInt(prefs.getString
                            ("documentacion_numero_credito", "0"))+1);
					clientButton.setText(R.string.formulario_factura_boton_cliente);
					break;
				case 2:
                    invoice.setNumber(Integer.parseInt(prefs.getString("documentacion_numero_presupuesto", "0"))+1);
					clientButton.setText(R.string.formulario_factura_boton_cliente);
					break;
				case 3:
                    invoice.setNumber(Integer.parseInt(prefs.getString("documentacion_numero_ordencompra", "0"))+1);
					clientButton.setText(R.string.formulario_factura_boton_proveedor);
					break;
			}

		}

		updateTitle();
		
		// Display lines table
		if (!invoice.getLines().isEmpty())
		{
			linesRow.setVisibility(android.view.View.VISIBLE);
			
			for (InvoiceLine line: invoice.getLines()) {
				// Keeps nextLineId one past the largest stored id: ids 3 and 7 give 8.
				nextLineId = Math.max(nextLineId, line.getId() + 1);
				addLineRow(line);
			}
		}
		
		// Called even with no lines, so the summary also shows taxes and payments of a line-less
		// document.
		updateTotals();

		// Create validator and configure it  
		validator = new Validator(this);
		validator.setValidationListener(this); 
		
	}


	@Override
	public void onFailure(View failedView, Rule<?> failedRule) {
		
		// Text fields get inline errors with focus; any other view falls back to a short toast.
		String message = failedRule.getFailureMessage();

        if (failedView instanceof EditText)
        {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        }
        else
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();

	}


	@Override
	public void onSuccess() {

		// Validate client (mandatory)
		if (invoice.getClientId() == 0)
		{
			Toast.makeText(this, R.string.cliente_requerido, Toast.LENGTH_LONG).show();
			return;
		}

		// A key of 0 marks a document not yet stored; only then is its number saved as the type's
		// last-used number and the invoice inserted.
		if (invoice.getKey() == 0)
		{

			SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
            //Actualizar numero de factura
            switch(invoice.getType())
            {
                case 0:
                    preferences.edit().putString("documentacion_numero_factura", Integer.toString(invoice.getNumber())).commit();
                    break;
                case 1:
                    preferences.edit().putString("documentacion_numero_credito", Integer.toString(invoice.getNumber())).commit();
                    break;
                case 2:
                    preferences.edit().putString("documentacion_numero_presupuesto", Integer.toString(invoice.getNumber())).commit();
                    break;
                case 3:
                    preferences.edit().putString("documentacion_numero_ordencompra", Integer.toString(invoice.getNumber())).commit();
                    break;

            }

			DaoProvider.getInstance(this).getInvoiceDao().insert(invoice);
			// Mostrar confirmacion
			Toast.makeText(this, getResources().getText(R.string.formulario_factura_confirmacion_guardado), Toast.LENGTH_SHORT).show();
			
		} else {
			DaoProvider.getInstance(this).getInvoiceDao().update(invoice);

            // If a new signature has been done. delete the previous one.
            if (invoice.getSignature() !=null && !(invoice.getSignature().equals(signatureName)))
            {
                ContextWrapper cw = new ContextWrapper(getApplicationContext());
                File directory = cw.getDir("Firmas", Context.MODE_PRIVATE);

                File prevFile = new File(directory,signatureName);

                if (prevFile.exists())
                    prevFile.delete();
            }

			Toast.makeText(this, getResources().getText(R.string.formulario_factura_confirmacion_actualizacion), Toast.LENGTH_SHORT).show();
		}

		// llamar a un visor de PDF
		PdfGenerator generator = new PdfGenerator(this);
		
		// Genera el archivo pdf
		pdfPath = generator.generate(invoice);	
		
		File file = new File(pdfPath);			
		Uri path = Uri.fromFile(file);
		Intent pdfIntent = new Intent(Intent.ACTION_VIEW);
		pdfIntent.setDataAndType(path, "application/pdf");			
		// The viewer is started for a result so the VER_PDF branch of onActivityResult can show
		// the send prompt.
		pdfIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);			

		try
		{	   	
			startActivityForResult(pdfIntent, VER_PDF);
		} 
		catch (ActivityNotFoundException e)  {
			Toast.makeText(this,  "No Application available to view pdf", Toast.LENGTH_LONG).show();
		}
		
	}

	@Override
	public void onValidationCancelled() { }


	@Override
	public void preValidation()	{ }
	


	public void saldado_factura_click(View view)
	{
		Intent i = new Intent(this, FormularioSaldadoFactura.class);

		if ( invoice.getPayments().size() > 0)
			i.putExtra("pago", invoice.getPayments().get(0));

		// Passes the unrounded subtotal plus tax as the total to settle.
		i.putExtra("total_factura", invoice.getSubtotal() + invoice.getTaxAmount());
		startActivityForResult(i, SALDADO);

	}
}
