/*
 * Shows a form for adding or editing one customer in the lite edition. onCreate first checks the
 * stored-client limit and stops there if it is reached. Otherwise it loads the customer named by
 * the "id_cliente" extra, or starts a new one, and copies its data into the fields. The save
 * button runs the validator. On success, onSuccess copies the fields back into the same Customer
 * object and inserts or updates it through the client DAO. On failure, onFailure marks the field
 * that failed.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.Validator.ValidationListener;
import com.mobsandgeeks.saripaar.annotation.Regex;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.Views.FontArrayAdapter;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.model.Customer;

/*
 * Muestra un formulario para editar o agregar un cliente.
 */
public class FormularioCliente extends Activity implements ValidationListener{
	/**
	 * The single object that is shown and then saved; its code decides whether onSuccess inserts
	 * or updates it.
	 */
	private Customer customer;
	private Validator validator;
		
	/**
	 * Used when the "id_cliente" extra is absent; a value of 0 leads to a new customer.
	 */
	private final int defaultValue = 0;
	@Required(order = 1, messageResId = R.string.validacion_requerido) private EditText nameField;
	private Spinner typeSpinner;
	@Required(order = 2, messageResId = R.string.validacion_requerido) @Regex(order = 3, pattern = "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$", messageResId = R.string.validacion_email) private EditText emailField;
	private EditText address1Field, address2Field, address3Field, 
					 contactNameField, contactPhoneField, contactMobileField, contactFaxField, contactWebField, 
					 shipNameField, shipAddress1Field, shipAddress2Field, shipAddress3Field, shipNotesField;

	/**
	 * Counts the stored clients through the DAO. With 3 or more, it shows a dialog offering to buy
	 * or close and returns false. With 2 it returns true, so a third can still be added. The check
	 * runs for edits as well as new clients.
	 */
	public boolean isWithinLiteLimit() {
		boolean flag = true;
		if (DaoProvider.getInstance(this).getClientDao().count() >= 3) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.version_lite_cuerpo)
					.setTitle(R.string.version_lite_titulo);
			
			builder.setPositiveButton(R.string.version_lite_comprar,
					new BuyLiteListener(this));
			builder.setNegativeButton(R.string.version_lite_cerrar,
					new ClientFormDialogListener(this, FormularioCliente.this));
			// The dialog cannot be dismissed with back, so the user must pick one of its two
			// buttons.
			builder.setCancelable(false);

			AlertDialog dialog = builder.create();
			dialog.show();
			flag = false;
		}

		return flag;
	}
	
	/**
	 * Closes without saving and without setting a result.
	 */
	public void boton_cancelar_click(View v) {
		finish();
	}
	
    /**
     * The outcome arrives later through onSuccess or onFailure.
     */
    public void boton_guardar_click(View v) {
    	validator.validate();
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Closes the form for any reply carrying request code 0, whatever its result code or data.
		if (requestCode == 0) finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.formulario_cliente);
		setTitle(R.string.formulario_clientes_title);

		// When the limit is reached, none of this block runs, so the customer, the fields and the
		// validator stay unset.
		if (isWithinLiteLimit()) {
			int clientCode = getIntent().getIntExtra("id_cliente",defaultValue);		
			//Obtener la fuente de datos
            if (clientCode > 0) {
            	// Any positive code is looked up in the DAO; zero or a negative code creates a
            	// blank customer of type 0.
            	customer = DaoProvider.getInstance(this).getClientDao().getById(clientCode);
            } else {
	            customer = new Customer();
	            customer.setType(0);
            }
			//Mostrar la información del cliente en los campos del formulario
			typeSpinner = (Spinner)findViewById(R.id.formulario_cliente_tipo);
			// The spinner's positions stand for customer types: position 0 is type 0 and any later
			// position is type 1.
			FontArrayAdapter tipoAdapter = new FontArrayAdapter(
					FormularioCliente.this,
					R.layout.spinnertext,
					getResources().getStringArray(R.array.tipos_cliente));
			tipoAdapter
					.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			typeSpinner.setAdapter(tipoAdapter);
		
			nameField = (EditText) findViewById(R.id.formulario_cliente_nombre);
			emailField = (EditText) findViewById(R.id.formulario_cliente_email);
			address1Field = (EditText) findViewById(R.id.formulario_cliente_direccion1);
			address2Field = (EditText) findViewById(R.id.formulario_cliente_direccion2);
			address3Field = (EditText) findViewById(R.id.formulario_cliente_direccion3);
			contactNameField = (EditText) findViewById(R.id.formulario_cliente_contacto_nombre);
			contactPhoneField = (EditText) findViewById(R.id.formulario_cliente_contacto_telefono);
			contactMobileField = (EditText) findViewById(R.id.formulario_cliente_contacto_movil);
			contactFaxField = (EditText) findViewById(R.id.formulario_cliente_contacto_fax);
			contactWebField = (EditText) findViewById(R.id.formulario_cliente_contacto_web);
			shipNameField = (EditText) findViewById(R.id.formulario_cliente_envio_nombre);
			shipAddress1Field = (EditText) findViewById(R.id.formulario_cliente_envio_direccion1);
			shipAddress2Field = (EditText) findViewById(R.id.formulario_cliente_envio_direccion2);
			shipAddress3Field = (EditText) findViewById(R.id.formulario_cliente_envio_direccion3);
			shipNotesField = (EditText) findViewById(R.id.formulario_cliente_envio_notas);
			nameField.setText(customer.getName());
            // A type other than 0 shows as position 1. onSuccess maps position 0 back to 0 and any
            // other position to 1, so a stored type of 2 would be saved back as 1.
            if (customer.getType()==0) {
                typeSpinner.setSelection(0);
            } else {
                typeSpinner.setSelection(1);
            }

            // These pairs and the setters in onSuccess must stay in step.
            emailField.setText(customer.getEmail());
			address1Field.setText(customer.getAddress1());
			address2Field.setText(customer.getAddress2());
			address3Field.setText(customer.getAddress3());
			contactNameField.setText(customer.getContactName());
			contactPhoneField.setText(customer.getContactPhone());
			contactMobileField.setText(customer.getContactMobile());
			contactFaxField.setText(customer.getContactFax());
			contactWebField.setText(customer.getContactWeb());
			shipNameField.setText(customer.getShipName());
			shipAddress1Field.setText(customer.getShipAddress1());
			shipAddress2Field.setText(customer.getShipAddress2());
			shipAddress3Field.setText(customer.getShipAddress3());
			shipNotesField.setText(customer.getShipNotes());
			// Built only on the path where the form is filled, after the annotated fields have
			// been bound.
			validator = new Validator(this);
			validator.setValidationListener(this);
		}
	}

	@Override
	public void onValidationCancelled() {
		
	}

	@Override
	public void preValidation() {

	}

	@Override
	public void onSuccess() {
		try {
			customer.setName(nameField.getText().toString());
			customer.setType(typeSpinner.getSelectedItemPosition()!=0?1:0);
			customer.setEmail(emailField.getText().toString()); 
			customer.setAddress1(address1Field.getText().toString());
			customer.setAddress2(address2Field.getText().toString());
			customer.setAddress3(address3Field.getText().toString());
			customer.setContactName(contactNameField.getText().toString());
			customer.setContactPhone(contactPhoneField.getText().toString());
			customer.setContactMobile(contactMobileField.getText().toString());
			customer.setContactFax(contactFaxField.getText().toString());
			customer.setContactWeb(contactWebField.getText().toString());
			customer.setShipName(shipNameField.getText().toString());
			customer.setShipAddress1(shipAddress1Field.getText().toString());
			customer.setShipAddress2(shipAddress2Field.getText().toString());
			customer.setShipAddress3(shipAddress3Field.getText().toString());
			customer.setShipNotes(shipNotesField.getText().toString());
			// A code of 0 is treated as not yet stored and leads to an insert; any other code
			// updates the existing row.
			if (customer.getCode() == 0) {
				DaoProvider.getInstance(this).getClientDao().insert(customer);
			} else {
				DaoProvider.getInstance(this).getClientDao().update(customer);
 			}

			Toast.makeText(this, getResources().getText(R.string.formulario_clientes_confirmacion_guardado), Toast.LENGTH_SHORT).show();
			finish();
		} catch (IllegalAccessException iae) {
			Toast.makeText(this, getResources().getText(R.string.formulario_clientes_error_cliente_existe), Toast.LENGTH_LONG).show();
		}				
	}

	@Override
	public void onFailure(View failedView, Rule<?> failedRule) {
	    // An EditText gets focus and an inline error; any other view gets a toast with the rule's
	    // message.
	    String message = failedRule.getFailureMessage();

	    if (failedView instanceof EditText) {
	        failedView.requestFocus();
	        ((EditText) failedView).setError(message);
	    } else {
	        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	    }
	}
}
