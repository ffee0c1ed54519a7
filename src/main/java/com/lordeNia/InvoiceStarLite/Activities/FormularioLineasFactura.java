/*
 * Collects one invoice line (description, quantity and unit price) and returns it to the caller
 * under the "item" extra with RESULT_OK. Picking a product from the product list fills the fields,
 * setting the price from sale price or cost according to the caller's "tipo_factura". Saving runs
 * the Saripaar rules on the annotated fields, and onSuccess parses them into the line created in
 * onCreate.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.annotation.NumberRule;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.model.Article;
import com.lordeNia.InvoiceStarLite.model.InvoiceLine;

public class FormularioLineasFactura extends Activity 
 implements Validator.ValidationListener {
		
	/**
	 * Request code for the product list, matched again in onActivityResult.
	 */
	private static int productRequestCode;
	
	private Button productButton;	
	/**
	 * Created once in onCreate, so a product id set when a product is picked is carried into the
	 * returned line.
	 */
	private InvoiceLine line;
	private Validator validator;

	/**
	 * The order values set the sequence in which Saripaar checks these rules, from description
	 * through quantity to amount.
	 */
	@Required(order=1, messageResId = R.string.validacion_requerido)
	private EditText descriptionField;
	
	@Required(order=2, messageResId = R.string.validacion_requerido)
	@NumberRule(order=3, messageResId = R.string.validacion_numerico, type = NumberRule.NumberType.DOUBLE, lt = 0.0)
	private	EditText quantityField;
	
	@Required(order=4, messageResId = R.string.validacion_requerido)
	@NumberRule(order=5, messageResId = R.string.validacion_numerico, type = NumberRule.NumberType.DOUBLE, lt = 0.0)
	private EditText amountField;	

	public void boton_cancelar_click(View view) {
		// Returning RESULT_CANCELED makes the invoice form ignore this reply.
		setResult(RESULT_CANCELED);
		finish();
	}

	public void boton_guardar_click(View view) {
		validator.validate();
	}
	
	public void item_factura_seleccionar_producto_click(View view)	{
		// Start product list activity
		Intent myIntent = new Intent(FormularioLineasFactura.this,
				ListadoProductos.class).putExtra("siguientePaso", 1);
		
		// Open the list to select a product
		startActivityForResult(myIntent, productRequestCode);
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK && requestCode == productRequestCode) {
			if (data.hasExtra("id_producto")) {
				
				int productId = data.getIntExtra("id_producto", 0);
				Article product = DaoProvider.getInstance(this).getProductDao().getById(productId);
				// Picking a product resets the quantity to 1 and overwrites description and
				// amount. The button text is cut at 26 characters like abbreviate, while the
				// description keeps the full name.
				quantityField.setText("1");
				String name = product.getName();

				if (name.length() > 26)
					name = name.substring(0, 22) + "...";
				productButton.setText(name);
				descriptionField.setText(product.getName());
				// Store the product ID
				line.setProductId(productId);
				
				// Depending on invoice type, get sell price or cost price
				switch (getIntent().getIntExtra("tipo_factura", 0)) {
				case 0:
					amountField.setText(Double
							.toString(product.getPrice()));
					break;
				case 3:
					// A product saved without a cost leaves the amount blank for the user to type.
					if (product.getCost() != null)
						amountField.setText(Double.toString(product.getCost()));
					break;
				case 1:
					amountField.setText(Double
							.toString(product.getPrice()));
					break;
				case 2:
					amountField.setText(Double
							.toString(product.getPrice()));
					break;
				}
			}
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.formulario_flotante_lineas_factura);
		descriptionField = (EditText) findViewById(R.id.formulario_flotante_lineas_descripcion);
		quantityField = (EditText) findViewById(R.id.formulario_flotante_lineas_cantidad);	
		amountField = (EditText) findViewById(R.id.formulario_flotante_lineas_importe);
		productButton = (Button) findViewById(R.id.formulario_flotante_lineas_producto_boton);
		line = new InvoiceLine();
		// Create validator and configure it  
		validator = new Validator(this);
		validator.setValidationListener(this); 
	}
	
	@Override
	public void onFailure(View failedView, Rule<?> failedRule) {
		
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
		// Safe to parse only because the number rules passed; the values go into the same line
		// object that may already hold a product id.
		line.setQuantity(Double.parseDouble(quantityField.getText().toString()));
		line.setDescription(descriptionField.getText().toString());
		line.setUnitPrice(Double.parseDouble(amountField.getText().toString()));		
		Intent i = new Intent();
		// Returned under "item", which the invoice form reads for its AGREGAR_ITEM request.
		i.putExtra("item", line);
		setResult(RESULT_OK, i);
		finish();
	}

	@Override
	public void onValidationCancelled() { }

	@Override
	public void preValidation()	{ }
}
