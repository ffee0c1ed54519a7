/*
 * Handles the OK button of the payment amount dialog. It parses the typed amount, loads the
 * invoice for the long-pressed row, appends a payment dated now and saves the invoice through the
 * invoice DAO. In every outcome the fragment's list is reloaded and a success or error toast is
 * shown.
 */
package com.lordeNia.InvoiceStarLite.Activities.history;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Toast;

import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;
import com.lordeNia.InvoiceStarLite.model.Invoice;
import com.lordeNia.InvoiceStarLite.model.Payment;

import java.util.Date;

class CreditAmountListener implements DialogInterface.OnClickListener {

    final HistoryListFragment owner;
    final EditText editTextNumber;
    final Activity activity;
    final AdapterView.AdapterContextMenuInfo info;
    final HistoryListFragment fragment;

    CreditAmountListener(HistoryListFragment owner, EditText editTextNumber, Activity activity, AdapterView.AdapterContextMenuInfo info, HistoryListFragment fragment) {
        this.owner = owner;
        this.editTextNumber = editTextNumber;
        this.activity = activity;
        this.info = info;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String resultMessage = null;
        //Cargar el monto y acreditarlo
        try {
            // Empty or non-numeric text throws NumberFormatException here and jumps to the error
            // message, so no payment is added.
            double amount = Double.parseDouble(editTextNumber.getText().toString());
            // info.id is the row id captured when the context menu opened, narrowed to int for the
            // DAO lookup.
            Invoice activeInvoice = DaoProvider.getInstance(activity).getInvoiceDao().getById((int) info.id);
            //Añadimos una linea de pago y la guardamos
            Payment payment = new Payment();
            payment.setAmount(amount);
            payment.setDate(new Date());
            activeInvoice.addPayment(payment);
            DaoProvider.getInstance(activity).getInvoiceDao().update(activeInvoice);
            // The confirmation string is formatted with the parsed amount as its argument.
            resultMessage = String.format(owner.getString(R.string.historial_documentos_confirmacion_item_acreditado), amount);
        } catch (Exception e) {
            resultMessage = owner.getString(R.string.historial_documentos_error_item_acreditado);
        }
        //Actualizar la lista de facturas y enviar el mensaje de confirmación o error que empezamos a formar mas arriba.
        fragment.reloadList();
        Toast.makeText(activity, resultMessage, Toast.LENGTH_SHORT).show();
    }
}
