/*
 * Edits one product and saves it through the product DAO, but blocks the form with a dialog once
 * three products exist. onCreate runs chequeoLite first. Only when that check passes does it load
 * or create the Article, fill the fields and build the Saripaar validator, so the save button
 * depends on that branch having run. Saving calls validator.validate(), which ends in onFailure or
 * onSuccess; onSuccess copies the fields into the Article, inserts or updates it, and closes the
 * form. onActivityResult puts a scanned barcode into the barcode field.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.Validator.ValidationListener;
import com.mobsandgeeks.saripaar.annotation.NumberRule;
import com.mobsandgeeks.saripaar.annotation.NumberRule.NumberType;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.model.Article;

public class FormularioProducto extends Activity implements
		ValidationListener {
	/**
	 * A result that comes back with request code 0 closes the form; see onActivityResult.
	 */
	int defaultRequestCode = 0;

	public void boton_cancelar_click(View view) {
		finish();
	}

	/**
	 * Request code for the scanner; its result only fills the barcode field and leaves the form
	 * open.
	 */
	private int barcodeRequestCode = 1;

	public void boton_codigo_barras_click(View view) {
		startActivityForResult(new Intent(this, BarcodeScanActivity.class),
				barcodeRequestCode);
	}

	public void boton_guardar_click(View view) {
		validator.validate();
	}

	// The lite version blocks the form once three products exist
	public boolean chequeoLite() {

		// Counts every stored product, including the one being edited, so with three saved
		// products even opening an existing one shows the dialog.
		if (DaoProvider.getInstance(this).getProductDao().count() >= 3) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(R.string.version_lite_cuerpo).setTitle(
					R.string.version_lite_titulo);
			builder.setPositiveButton(R.string.version_lite_comprar,
					new BuyLiteListener(this));
			builder.setNegativeButton(R.string.version_lite_cerrar,
					new ProductFormDialogListener(this, this));
			// The dialog is not cancelable, so back or an outside tap can't dismiss it; only its
			// two buttons can.
			builder.setCancelable(false);

			AlertDialog dialog = builder.create();
			dialog.show();
			// Returning false tells onCreate to skip all form setup, which leaves the fields and
			// the validator unset.
			return false;
		} else {
			return true;
		}

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == barcodeRequestCode) {
			if (resultCode == RESULT_OK) {
				barcodeEditText.setText(data.getStringExtra("barcode"));
			}

		} else if (requestCode == defaultRequestCode) {
			finish();
		}
	}

	/**
	 * The validator checks fields by their order values, name first and barcode last. Cost and
	 * barcode have no Required rule, and onSuccess stores null for them when they are left empty.
	 */
	@NumberRule(order = 4, type = NumberType.DOUBLE, lt = 0.0, messageResId = R.string.validacion_numerico)
	private EditText costEditText;
	@Required(order = 2, messageResId = R.string.validacion_requerido)
	@NumberRule(order = 3, type = NumberType.DOUBLE, lt = 0.0, messageResId = R.string.validacion_numerico)
	private EditText priceEditText;
	@NumberRule(order = 5, type = NumberType.LONG, lt = 0.0, messageResId = R.string.validacion_numerico)
	private EditText barcodeEditText;
	@Required(order = 1, messageResId = R.string.validacion_requerido)
	private EditText nameEditText;

	private Article product;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.formulario_producto);

		setTitle(R.string.formulario_productos_title);
		if (chequeoLite()) {
			// An id of 0 or less, including a missing extra, means a new product.
			int id = getIntent().getIntExtra("id_producto", 0);
			if (id > 0) {
				product = DaoProvider.getInstance(this).getProductDao()
						.getById(id);
			} else {
				product = new Article(this);
			}

			nameEditText = (EditText) findViewById(R.id.formulario_producto_nombre);
			costEditText = (EditText) findViewById(R.id.formulario_producto_costo);
			priceEditText = (EditText) findViewById(R.id.formulario_producto_tarifa);
			barcodeEditText = (EditText) findViewById(R.id.formulario_producto_codigo_barras);

			nameEditText.setText(product.getName());

			// Zero, negative or missing values leave the field blank rather than showing "0.0";
			// for example, a stored cost of 12.5 shows as "12.5".
			if (product.getCost() != null && product.getCost() > 0)
				costEditText.setText(Double.toString(product.getCost()));

			if (product.getPrice() > 0)
				priceEditText.setText(Double.toString(product.getPrice()));

			if (product.getCode() != null && product.getCode() > 0)
				barcodeEditText.setText(Long.toString(product.getCode()));

			validator = new Validator(this);
			validator.setValidationListener(this);
		}
	}

	private Validator validator;

	@Override
	public void onFailure(View failedView, Rule<?> failedRule) {
		// A failing EditText gets focus and an inline error; any other view gets a short toast.
		String message = failedRule.getFailureMessage();

		if (failedView instanceof EditText) {
			failedView.requestFocus();
			((EditText) failedView).setError(message);
		} else {
			Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	public void onSuccess() {
		try {
			product.setName(nameEditText.getText().toString());
			// Price is Required and numeric, so this parse runs only after validation has passed.
			product.setPrice(Double.parseDouble(priceEditText.getText()
					.toString()));
			if (costEditText.getText() != null
					&& costEditText.getText().toString().length() > 0) {
				product.setCost(Double.parseDouble(costEditText.getText()
						.toString()));
			} else {
				product.setCost(null);
			}
			if (barcodeEditText.getText() != null
					&& barcodeEditText.getText().toString().length() > 0) {
				product.setCode(Long.parseLong(barcodeEditText.getText()
						.toString()));
			} else {
				product.setCode(null);
			}

			// An id of 0 marks an Article that is not stored yet; any other id updates the
			// existing row.
			if (product.getIdValue() == 0) {
				DaoProvider.getInstance(this).getProductDao().insert(product);
			}

			else {
				DaoProvider.getInstance(this).getProductDao()
						.update(product);
			}
			Toast.makeText(
					this,
					getResources().getText(
							R.string.formulario_productos_confirmacion_guardado),
					Toast.LENGTH_SHORT).show();
			finish();
		} catch (IllegalAccessException e) {
			// On an IllegalAccessException from the DAO, the form shows the product-exists message
			// and stays open with the entered values, since finish() is skipped.
			Toast.makeText(
					this,
					getResources().getText(
							R.string.formulario_productos_error_producto_existe),
					Toast.LENGTH_LONG).show();
		}

	}

	@Override
	public void onValidationCancelled() {

	}

	@Override
	public void preValidation() {

	}

}
