package com.lordeNia.InvoiceStarLite.Activities.history;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.AdapterView;
import android.widget.Toast;

import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.dao.DaoProvider;

/**
 * Acts on the row captured when the context menu was opened. owner and fragment are the same
 * fragment.
 */
class DeleteItemListener implements DialogInterface.OnClickListener {

    final HistoryListFragment owner;
    final Activity activity;
    final AdapterView.AdapterContextMenuInfo info;
    final HistoryListFragment fragment;

    DeleteItemListener(HistoryListFragment owner, Activity activity, AdapterView.AdapterContextMenuInfo info, HistoryListFragment fragment) {
        this.owner = owner;
        this.activity = activity;
        this.info = info;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        //El usuario confirma que quiere borrar el item; proceder con el borrado
        try {
            DaoProvider.getInstance(activity)
                    .getInvoiceDao()
                    .delete((int) info.id);
            Toast.makeText(activity, owner.getText(R.string.historial_documentos_confirmacion_item_borrado), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any failure in the delete ends here, so no exception reaches the dialog.
            Toast.makeText(activity, owner.getText(R.string.historial_documentos_error_item_borrado), Toast.LENGTH_SHORT).show();
        }
        //Recargar la lista para que coincida con la BD
        fragment.reloadList();
    }
}
