/*
 * Stand-in for the barcode scanner's beep manager: playBeepSoundAndVibrate() signals a scan with a
 * short vibration through the system Vibrator.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

public final class BeepManager {

    private final Activity activity;

    public BeepManager(Activity activity) {
        this.activity = activity;
    }

    public void playBeepSoundAndVibrate() {
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200L);
    }

}
