/*
 * Stand-in for the barcode scanner's beep manager: b() signals a scan with a short vibration
 * through the system Vibrator.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public final class a_2 {

    private final Activity activity;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public void b() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200L);
    }

}
