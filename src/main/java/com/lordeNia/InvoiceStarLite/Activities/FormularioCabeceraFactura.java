package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;
import com.mobsandgeeks.saripaar.Validator.ValidationListener;
import com.mobsandgeeks.saripaar.annotation.Required;
import com.lordeNia.InvoiceStarLite.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/*
 * Muestra un formulario para editar la cabecera de una factura.
 */
public class FormularioCabeceraFactura extends Activity implements ValidationListener {
    @Required(order = 1, messageResId = R.string.validacion_requerido)
    private EditText numberField;
    @Required(order = 2, messageResId = R.string.validacion_requerido)
    EditText dateField;
    @Required(order = 1, messageResId = R.string.validacion_requerido)
    private Spinner termSpinner;

    private Validator validator;

    int year;
    int month;
    int day;
    static final int DATE_DIALOG_ID = 0;

    /**
     * Convierte los días del término de pago en la posición correspondiente del spinner de términos.
     *
     * @param days Días del término de pago
     * @return Posición en el spinner
     */
    private int termIndexFor(int days) {
        // The cases must follow the order of the spinner entries: 0, 7, 14, 21, 30, 45, 60, 90,
        // 180 and 360 days map to positions 0-9. Any other count, including a negative one, falls
        // back to position 0.
        switch (days) {
            case 0:
                return 0;
            case 7:
                return 1;
            case 14:
                return 2;
            case 21:
                return 3;
            case 30:
                return 4;
            case 45:
                return 5;
            case 60:
                return 6;
            case 90:
                return 7;
            case 180:
                return 8;
            case 360:
                return 9;
            default:
                return 0;
        }
    }

    /**
     * Maneja el clic de salida del formulario y termina la actividad sin resultado
     *
     * @param v Vista pulsada
     */
    public void boton_cancelar_click(View v) {
        setResult(RESULT_CANCELED);
        finish();
    }

    /**
     * Maneja el clic del el botón de guardar datos en el formulario
     *
     * @param v Vista pulsada
     */
    public void boton_guardar_click(View v) {
        // The outcome arrives in onSuccess or onFailure.
        validator.validate();
    }

    @Override
    public void onSuccess() {
        Toast.makeText(this, getResources().getText(R.string.formulario_cabecera_factura_confirmacion), Toast.LENGTH_SHORT).show();
        Intent returnIntent = new Intent();
        // The validator has checked that the number is not empty.
        returnIntent.putExtra("numero", Integer.parseInt(numberField.getText().toString()));
        // Returns the spinner position, not the number of days; the caller has to map it back
        // itself.
        returnIntent.putExtra("termino_indice", termSpinner.getSelectedItemPosition());

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        try {
            // SimpleDateFormat is lenient by default, so 31/02/yyyy rolls over into March. Text
            // that cannot be parsed falls back to the current moment.
            returnIntent.putExtra("fecha", sdf.parse(dateField.getText().toString()));
        } catch (ParseException e) {
            returnIntent.putExtra("fecha", new Date());
        }
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * Inicializa el formulario con los datos recibidos en el intent
     *
     * @param savedInstanceState Bundle con los datos saliendo de la función de creación del objeto
     *                           Activity
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.formulario_cabecera_factura);

        //Obtener la fuente de datos
        numberField = (EditText) findViewById(R.id.formulario_cabecera_factura_numero);
        dateField = (EditText) findViewById(R.id.formulario_cabecera_factura_fecha);
        termSpinner = (Spinner) findViewById(R.id.formulario_cabecera_factura_termino);
        dateField.setClickable(true);
        dateField.setOnClickListener(new DatePickerClickListener(this));

        //Obtener el intent utilizado para invocar la actividad y recuperar todas las extras que son entregadas
        Intent intent = getIntent();
        int termDays = intent.getIntExtra("termino_dias", 0);
        // The "fecha" extra is required: with no date, formatting and Calendar.setTime below
        // cannot work.
        Date serializedDate = (Date) intent.getSerializableExtra("fecha");
        numberField.setText(Integer.toString(intent.getIntExtra("numero", 0)));
        termSpinner.setSelection(termIndexFor(termDays));
        dateField.setText(DateFormat.format("dd/MM/yyyy", serializedDate));
        final Calendar calendar = Calendar.getInstance();
        calendar.setTime(serializedDate);
        year = calendar.get(Calendar.YEAR);
        // The month stays zero-based, which is what DatePickerDialog expects.
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        validator = new Validator(this);
        validator.setValidationListener(this);
    }

     // Listener utilizado por la clase para obtener la fecha que se selecciona en el control.
    private DatePickerDialog.OnDateSetListener mDateSetListener = new InvoiceDateSetListener(this);

    /**
     * Ejecuta el diálogo con el selector de fecha en base a una fecha predeterminada para la
     * factura.
     *
     * @param id Identificador del diálogo
     * @return El diálogo de fecha, o null si el identificador no corresponde
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        // Returns null for any id other than DATE_DIALOG_ID.
        Dialog dateDialog = null;

        switch (id) {
            case DATE_DIALOG_ID:
                // The picker opens on the date read in onCreate. Because the Activity caches
                // dialogs created through onCreateDialog, this runs only once per id.
                dateDialog = new DatePickerDialog(this, mDateSetListener, year, month, day);
                break;
        }
        return dateDialog;
    }

    @Override
    public void onValidationCancelled() {

    }

    @Override
    public void preValidation() {

    }

    @Override
    public void onFailure(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();

        // EditText failures get focus and an inline error; other views fall back to a toast.
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }
}
