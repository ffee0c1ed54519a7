/*
 * Edits one payment and hands it back to the caller instead of storing it. The caller passes an
 * optional Payment under "pago" and the invoice total under "total_factura". On a valid save the
 * payment gets the current date and an amount: the full total when the checkbox is ticked,
 * otherwise the typed amount. It then returns under "pago" with RESULT_OK. Cancel returns
 * RESULT_CANCELED with no data.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.TableRow;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.Validator.ValidationListener;
import com.mobsandgeeks.saripaar.annotation.NumberRule;
import com.mobsandgeeks.saripaar.annotation.NumberRule.NumberType;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.model.Payment;

import java.util.Date;

public class FormularioSaldadoFactura extends Activity implements
		OnCheckedChangeListener, ValidationListener {

		private CheckBox totalCheckBox;

		/**
		 * The field is validated even while its row is hidden, so it must still hold a number when
		 * the total checkbox is ticked; the amount prefilled in onCreate covers that unless the
		 * user clears it.
		 */
		@Required(order = 1, messageResId = R.string.validacion_requerido)
		@NumberRule(order = 2, type = NumberType.DOUBLE, lt = -0.0001d, messageResId = R.string.validacion_numerico)
		private EditText amountEditText;

		Payment payment;
		private TableRow amountRow;
		private double invoiceTotal;

		public void boton_cancelar_click(View view) {
				setResult(RESULT_CANCELED);
				finish();
		}

		public void boton_guardar_click(View view) {
			validator.validate();
		}

		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {

						// INVISIBLE hides the row but keeps its space, so the layout does not
						// shift.
						amountRow.setVisibility(View.INVISIBLE);

				} else {

						amountRow.setVisibility(View.VISIBLE);

				}

		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				setContentView(R.layout.formulario_saldado_factura);
				amountEditText = (EditText) findViewById(R.id.formulario_saldado_factura_importe);
				totalCheckBox=(CheckBox) findViewById(R.id.formulario_pago_total_factura);
				amountRow=(TableRow)findViewById(R.id.formulario_saldado_contenedor_importe);
				
				totalCheckBox.setOnCheckedChangeListener(this);

				if (getIntent().hasExtra("pago"))
						payment = (Payment) getIntent().getSerializableExtra("pago");
				else
						payment = new Payment();

				// Defaults to 0, so without this extra a ticked checkbox records a payment of 0.
				invoiceTotal=getIntent().getDoubleExtra("total_factura",0);
				
				amountEditText.setText(Double.toString(payment.getAmount()));
				validator = new Validator(this);
				validator.setValidationListener(this);
		}

		Validator validator;

		@Override
		public void onFailure(View failedView, Rule<?> failedRule) {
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
			// The date is reset to now on every save, including for an edited payment.
			payment.setDate(new Date());
			if (totalCheckBox.isChecked()){
				// For example, with total_factura 150.0 and the box ticked, the amount is 150.0
				// whatever the text field says.
				payment.setAmount(invoiceTotal);
			}else{
				payment.setAmount(Double.parseDouble(amountEditText
								.getText().toString()));
			}
			Intent data = new Intent();
			data.putExtra("pago", payment);
			setResult(RESULT_OK, data);
			finish();

		}

		@Override
		public void onValidationCancelled() {

		}

		@Override
		public void preValidation() {

		}

}
