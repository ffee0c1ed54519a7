/*
 * Creates or edits one tax type and saves it through the tax DAO. onCreate loads the TaxType for
 * the "id_tipo" extra or makes a new one. It then fills the name, rate and priority fields and
 * selects the taxable-amount spinner entry by its stored index. The spinner's selection shows or
 * hides the priority row. Saving runs the Saripaar validator; onSuccess copies the fields back,
 * inserts or updates, and closes the form, while a failing DAO call keeps it open with an error
 * toast.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TableRow;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.Validator.ValidationListener;
import com.mobsandgeeks.saripaar.annotation.NumberRule;
import com.mobsandgeeks.saripaar.annotation.NumberRule.NumberType;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.model.TaxType;

public class FormularioTipoImpuestos extends Activity implements
		OnItemSelectedListener, ValidationListener {
	

	private Spinner taxableAmountSpinner;
	private TaxType taxType;

	public void boton_cancelar_click(View view) {
		finish();
	}

	public void boton_guardar_click(View view) {
		validator.validate();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.formulario_tipoimpuesto);

		taxableAmountSpinner = (Spinner) findViewById(R.id.formulario_tipoimpuestos_montoimponible);

		// The activity itself handles selection changes, which toggle the priority row.
		taxableAmountSpinner.setOnItemSelectedListener(this);

		// Entries come from R.array.tipos_montoimponible; the position of an entry is what gets
		// stored as the taxable value.
		ArrayAdapter adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item,
				getResources().getStringArray(R.array.tipos_montoimponible));

		taxableAmountSpinner.setAdapter(adapter);

		// 0, the default when the extra is missing, means a new tax type.
		int typeId = getIntent().getIntExtra("id_tipo", 0);

		if (typeId > 0) {
			taxType = DaoProvider.getInstance(this).getTaxDao()
					.getById(typeId);
		} else {
			taxType = new TaxType();
		}

		nameEditText = (EditText) findViewById(R.id.formulario_tipoimpuestos_nombre);
		percentageEditText = (EditText) findViewById(R.id.formulario_tipoimpuestos_porcentaje);
		priorityEditText = (EditText) findViewById(R.id.formulario_tipoimpuestos_prioridad);
		taxableAmountSpinner = (Spinner) findViewById(R.id.formulario_tipoimpuestos_montoimponible);
		// priorityRow must be set before the spinner reports its first selection to
		// onItemSelected, which happens after onCreate returns.
		priorityRow = (TableRow) findViewById(R.id.formulario_tipoimpuestos_fila_prioridad);

		nameEditText.setText(taxType.getName());
		percentageEditText.setText(Double.toString(taxType.getRate()));
		priorityEditText.setText(Integer.toString(taxType.getPriority()));
		// The stored taxable value is used as a spinner index, so it has to fall within the
		// array's range.
		taxableAmountSpinner.setSelection(taxType.getTaxable());

		validator = new Validator(this);
		validator.setValidationListener(this);
	}

	@Required(order = 1, messageResId = R.string.validacion_requerido)
	private EditText nameEditText;
	@Required(order = 2, messageResId = R.string.validacion_requerido)
	@NumberRule(order = 3, type = NumberType.DOUBLE, lt = 0.0, messageResId = R.string.validacion_numerico)
	private EditText percentageEditText;
	/**
	 * Priority is validated even while its row is hidden; the value prefilled in onCreate keeps
	 * the field filled.
	 */
	@Required(order = 4, messageResId = R.string.validacion_requerido)
	private EditText priorityEditText;
	private TableRow priorityRow;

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
	public void onItemSelected(AdapterView<?> parent, View view, int pos,
			long id) {
		// Position 0 hides the priority row and position 1 shows it; any other position leaves the
		// row as it was.
		switch (pos) {
		case 0:
			priorityRow.setVisibility(View.INVISIBLE);
			break;
		case 1:
			priorityRow.setVisibility(View.VISIBLE);
			break;

		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {

	}

	@Override
	public void onSuccess() {
		try {
			taxType.setName(nameEditText.getText().toString());
			taxType.setRate(Double.parseDouble(percentageEditText.getText()
					.toString()));
			taxType.setPriority(Integer.parseInt(priorityEditText.getText()
					.toString()));
			// Stores the spinner position itself, the same index that onCreate restores with
			// setSelection.
			taxType.setTaxable(taxableAmountSpinner
					.getSelectedItemPosition());
			// An id of 0 marks a TaxType that is not stored yet; any other id updates the existing
			// row.
			if (taxType.getIdValue() == 0) {
				DaoProvider.getInstance(this).getTaxDao()
						.insert(taxType);
			}

			else {
				DaoProvider.getInstance(this).getTaxDao()
						.update(taxType);
			}

			Toast.makeText(
					this,
					getResources().getText(
							R.string.formulario_tipoimpuestos_confirmacion_guardado),
					Toast.LENGTH_LONG).show();
				finish();
		} catch (IllegalAccessException e) {
			// On an IllegalAccessException from the DAO, the form shows the tax-type-exists
			// message and stays open, since finish() is skipped.
			Toast.makeText(
					this,
					getResources().getText(
							R.string.formulario_tipoimpuestos_error_tipoproducto_existe),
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
