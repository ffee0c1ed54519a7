/*
 * Wraps the ZXing capture screen so that a decoded barcode goes back to the caller. When a code is
 * read, handleDecode beeps and vibrates, puts the decoded text in the "barcode" extra, sets
 * RESULT_OK and closes.
 */
package com.lordeNia.InvoiceStarLite.Activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.Result;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.BeepManager;
import com.lordeNia.InvoiceStarLite.R;

public class BarcodeScanActivity extends CaptureActivity {

    @Override
    public void handleDecode(Result result, Bitmap barcode) {
        BeepManager beepManager = new BeepManager(this);
        beepManager.playBeepSoundAndVibrate();
        Intent intent = new Intent();
        intent.putExtra("barcode",result.getText().toString());
        setResult(RESULT_OK, intent);
        finish();

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.barcode_scan);
        // The scan area size is put into this activity's own launching intent after super.onCreate
        // has already run.
        getIntent().putExtra("SCAN_WIDTH", 600);
        getIntent().putExtra("SCAN_HEIGHT", 400);
    }


}
