/*
 * Stand-in for the barcode scanner's camera screen. The camera is a device and is not rebuilt
 * here: a decoded code reaches the screen through handleDecode, which the camera would call and a
 * test calls in its place.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.graphics.Bitmap;

import com.google.zxing.Result;

public class CaptureActivity extends Activity {

    public void handleDecode(Result result, Bitmap barcode) {
    }

}
