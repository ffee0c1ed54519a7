package com.lordeNia.InvoiceStarLite.Activities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lordeNia.InvoiceStarLite.R;

import java.io.File;
import java.util.Calendar;

/**
 * Implementa un formulario para capturar la firma del cliente
 */
public class CaptureSignature extends Activity {
    // Nombre de directorio para la imagen de la firma
    public static String signatureDir;
    // Maneja el layout de la pantalla completo
    LinearLayout signatureLayout;
    // Maneja el código con el componente SignatureView
    SignatureView signatureView;
    // Botón de borrado de la firma
    Button clearButton;
    // Botón de guardado de la firma
    Button saveButton;
    // Botón de cancelar proceso de firma
    Button cancelButton;
    View rootView;
    File imageFile;
    Bitmap signatureBitmap;
    public int mode = 1;
    public String fileName = null;
    private String baseName;


    final boolean isSignatureDisabled() {
        return false;
    }

    /**
     * Entrega una cadena con la fecha actual en formato YYYYMMDD
     * @return Cadena con la fecha actual
     */
    private String currentDate(){
        // Obtenemos una instancia del calendario
        Calendar c = Calendar.getInstance();

        // Obtenemos la fecha actual
        int currentDate = c.get(Calendar.YEAR)*10000 + (c.get(Calendar.MONTH)+1)*100 +  c.get(Calendar.DATE);

        Log.w("DATE:", String.valueOf(currentDate));

        return String.valueOf(currentDate);
    }

    /**
     * Entrega una cadena con la hora actual en formato HHMMSS
     * @return Cadena con la hora actual
     */
    private String currentTime()
    {
        // Obtenemos una instancia del calendario
        Calendar c = Calendar.getInstance();

        // Numbers are not zero-padded, so the result can be shorter than six digits: 09:05:07
        // gives 90507.
        int currentTime = c.get(Calendar.HOUR_OF_DAY)*10000 + c.get(Calendar.MINUTE)*100 + c.get(Calendar.SECOND);
        Log.w("TIME:", String.valueOf(currentTime));

        return String.valueOf(currentTime);
    }

    /**
     * Asegura que exista la carpeta para almacenar las firmas
     * @return true si la carpeta está disponible
     */
    private boolean prepareSignatureDir() {
        try {
            // Any exception while creating or clearing the folder is shown as a toast, and the
            // folder is treated as unavailable.
            return ensureEmptyDir();
        } catch (java.lang.Exception ex) {
            ex.printStackTrace();
            Toast.makeText(CaptureSignature.this,
                    "Could not initiate File System.. Is Sdcard mounted properly?", 1000)
                    .show();
        }
        return false;

    }

    /**
     * Crea el directorio de firmas si no existe y borra los archivos que contenga
     * @return true si el directorio existe
     */
    private boolean ensureEmptyDir(){
        boolean retval = false;

        File f = new File(signatureDir);
        if (!f.exists())
            f.mkdirs();

        if (f.isDirectory()) {
            // Every existing file in the folder is deleted, so signatures left there are lost each
            // time the form opens.
            for (File child : f.listFiles()) {
                // A failed delete is only logged; the method still returns true if the folder
                // exists.
                if (!child.delete()) {
                    System.out.println("Failed to delete " + child);
                }
            }
        }

        retval =  f.isDirectory();

        return retval;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.signature);

        // The field is static, so each onCreate overwrites it for every user of the class.
        signatureDir = Environment.getExternalStorageDirectory()
                + "/Firmas/";

        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("Firmas", Context.MODE_PRIVATE);

        prepareSignatureDir();

        // The random suffix keeps names distinct when two captures fall in the same second.
        baseName = currentDate() + "_" + currentTime() + "_" + Math.random();
        fileName = baseName + ".png";
        // The image file goes in the private "Firmas" app directory, not in the external folder
        // that was just cleared.
        imageFile = new File(directory, fileName);

        signatureLayout = (LinearLayout) findViewById(R.id.linearLayout);
        signatureView = new SignatureView(this, this,null);
        signatureView.setBackgroundColor(Color.WHITE);
        signatureLayout.addView(signatureView, ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);
        clearButton = (Button) findViewById(R.id.clear);
        saveButton = (Button) findViewById(R.id.getsign);
        // The save button starts disabled.
        saveButton.setEnabled(false);
        cancelButton = (Button) findViewById(R.id.cancel);
        rootView=signatureLayout;

        clearButton.setOnClickListener(new ClearSignatureListener(this));
        saveButton.setOnClickListener(new SignatureSaveListener(this));
        cancelButton.setOnClickListener(new CancelSignatureListener(this));
    }

    @Override
    protected void onDestroy() {
        Log.w("GetSignature", "onDestory");
        super.onDestroy();
    }

}
