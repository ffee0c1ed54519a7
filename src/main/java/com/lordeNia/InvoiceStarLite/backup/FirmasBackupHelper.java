/*
 * Android backup helper that carries the contents of the app-private Firmas directory through the
 * backup service as a single zip file. performBackup zips the directory's files into firmas.zip,
 * passes that file to a FileBackupHelper and deletes it. restoreEntity has the same helper write
 * firmas.zip back, unpacks it into the directory and deletes it. Both directions use the archive
 * path computed once in the constructor.
 */
package com.lordeNia.InvoiceStarLite.backup;

import android.app.backup.BackupDataInputStream;
import android.app.backup.BackupDataOutput;
import android.app.backup.BackupHelper;
import android.app.backup.FileBackupHelper;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.ParcelFileDescriptor;

import com.lordeNia.InvoiceStarLite.backup.zip.ZipCompressor;
import com.lordeNia.InvoiceStarLite.backup.zip.ZipExtractor;

import java.io.File;

public class FirmasBackupHelper implements BackupHelper {
    private Context context;
    private FileBackupHelper fileBackupHelper;
    private File firmasDir;
    private String zipPath;
    public FirmasBackupHelper(Context c){
        this.context = c;
        ContextWrapper cw = new ContextWrapper(context);
        firmasDir = cw.getDir("Firmas", Context.MODE_PRIVATE);
        // Absolute path of the temporary archive, used by ZipCompressor and ZipExtractor; the
        // relative name given to FileBackupHelper below resolves to this same file.
        zipPath = firmasDir.getAbsolutePath() + "/firmas.zip";
        // FileBackupHelper resolves names relative to the app's files directory
        fileBackupHelper = new FileBackupHelper(context,
                "../" + firmasDir.getName() + "/firmas.zip");
    }

    @Override
    public void performBackup(ParcelFileDescriptor parcelFileDescriptor, BackupDataOutput backupDataOutput,
                              ParcelFileDescriptor parcelFileDescriptor2) {
        // Pack all signature files into one archive, back it up, then remove the archive
        ZipCompressor c = new ZipCompressor();
        c.open(zipPath);
        for (File f : firmasDir.listFiles()){
            // Skips a leftover archive so that firmas.zip is never packed into itself.
            if (!f.getName().equals("firmas.zip"))
                c.addFile(firmasDir.getAbsolutePath() + "/" + f.getName());
        }
        c.close();
        // Runs only after close, so the archive is complete on disk before FileBackupHelper reads
        // it.
        fileBackupHelper.performBackup(parcelFileDescriptor, backupDataOutput, parcelFileDescriptor2);
        File tmp = new File(zipPath);
        tmp.delete();
    }

    @Override
    public void restoreEntity(BackupDataInputStream backupDataInputStream) {
        fileBackupHelper.restoreEntity(backupDataInputStream);
        ZipExtractor ze = new ZipExtractor(firmasDir.getAbsolutePath() + "/");
        ze.extract(zipPath);
        File tmp = new File(zipPath);
        tmp.delete();
    }

    @Override
    public void writeNewStateDescription(ParcelFileDescriptor parcelFileDescriptor) {
        fileBackupHelper.writeNewStateDescription(parcelFileDescriptor);
    }
}
