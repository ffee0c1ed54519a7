/*
 * Covers the backup and restore preference screens and the zip round trip used for signature
 * files. Backup and restore each ask first and finish on either answer, and only a confirmed
 * backup marks the backup service's data as changed. Restore outcomes are reported as toasts. A
 * zip built from two files unpacks to the same bytes.
 */
package com.lordeNia.InvoiceStarLite.Preferences;

import static com.lordeNia.InvoiceStarLite.Screens.open;
import static com.lordeNia.InvoiceStarLite.Screens.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;

import com.lordeNia.InvoiceStarLite.R;
import com.lordeNia.InvoiceStarLite.backup.zip.ZipCompressor;
import com.lordeNia.InvoiceStarLite.backup.zip.ZipExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBackupManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BackupTest {

    @Test
    public void backupAsksThenTellsTheBackupService() {
        BackupDataPreference declined = open(BackupDataPreference.class);
        press(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(declined.isFinishing());
        // The shadow taken from the declined screen's backup manager is read again after the
        // second screen confirms.
        ShadowBackupManager service = Shadow.extract(declined.backupManager);
        assertFalse(service.isDataChanged());

        BackupDataPreference confirmed = open(BackupDataPreference.class);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(confirmed.isFinishing());
        assertTrue(service.isDataChanged());
    }

    @Test
    public void restoreAsksAndReportsTheOutcome() {
        RestoreDataPreference restore = open(RestoreDataPreference.class);
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(restore.isFinishing());

        // Status 0 shows the success toast and status 3 the error toast.
        new RestoreFinishedObserver(restore, restore).restoreFinished(0);
        assertEquals(restore.getString(R.string.configuracion_datos_restore_satisfactorio),
                ShadowToast.getTextOfLatestToast());
        new RestoreFinishedObserver(restore, restore).restoreFinished(3);
        assertEquals(restore.getString(R.string.configuracion_datos_restore_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signaturesZipUnpacksToTheSameFiles() throws Exception {
        File firmas = RuntimeEnvironment.getApplication().getDir("Firmas", Context.MODE_PRIVATE);
        // Two payloads: a short text, and 5000 bytes that are zero except the last, which is 7. A
        // truncated or zero-filled copy would therefore not match.
        byte[][] contents = { "primera".getBytes(), new byte[5000] };
        contents[1][4999] = 7;
        ZipCompressor zip = new ZipCompressor();
        zip.open(firmas + "/firmas.zip");
        for (int i = 0; i < 2; i++) {
            File signature = new File(firmas, "firma" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(signature)) {
                out.write(contents[i]);
            }
            zip.addFile(signature.getPath());
        }
        // Closing completes the archive before it is extracted.
        zip.close();

        File restored = new File(RuntimeEnvironment.getApplication().getFilesDir(), "restaurado");
        new ZipExtractor(restored + "/").extract(firmas + "/firmas.zip");
        for (int i = 0; i < 2; i++)
            assertArrayEquals(contents[i], Files.readAllBytes(new File(restored, "firma" + i + ".png").toPath()));
        // Only the two signatures are unpacked; nothing else lands in the target directory.
        assertEquals(2, restored.list().length);
    }
}
