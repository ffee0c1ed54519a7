/*
 * Unpacks a zip archive into a fixed destination directory, which the constructor creates up
 * front. extract walks the entries in order, making directories for directory entries and copying
 * file entries byte by byte. Any entry whose resolved path would land outside the destination is
 * skipped. Any exception ends extraction and is only logged.
 */
package com.lordeNia.InvoiceStarLite.backup.zip;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipExtractor {

    /**
     * Used as a plain string prefix for entry names, so it needs a trailing separator, as the
     * backup helper's "/" provides.
     */
    private String destination;

    public ZipExtractor(String location) {
        destination = location;
        ensureDirectory("");
    }

    private void ensureDirectory(String folder){
        File f = new File(destination + folder);
        if(!f.isDirectory()) {
            f.mkdirs();
        }
    }

    private boolean isInsideDestination(String name) throws IOException {
        // The appended separator stops a sibling such as /data/FirmasX from passing the prefix
        // test for /data/Firmas.
        String base = new File(destination).getCanonicalPath() + File.separator;
        String target = new File(destination + name).getCanonicalPath();
        return target.startsWith(base);
    }

    public void extract(String zipFile){
        try  {
            FileInputStream fin = new FileInputStream(zipFile);
            ZipInputStream zin = new ZipInputStream(fin);
            ZipEntry ze = null;
            while ((ze = zin.getNextEntry()) != null) {
                Log.v("Decompress", "Unzipping " + ze.getName());

                if(!isInsideDestination(ze.getName())) {
                    Log.w("Decompress", "Skipping entry outside destination: " + ze.getName());
                    continue;
                }

                if(ze.isDirectory()) {
                    ensureDirectory(ze.getName());
                } else {
                    FileOutputStream fout = new FileOutputStream(destination + ze.getName());
                    for (int c = zin.read(); c != -1; c = zin.read()) {
                        fout.write(c);
                    }

                    zin.closeEntry();
                    fout.close();
                }

            }
            zin.close();
        } catch(Exception e) {
            Log.e("Decompress", "unzip", e);
        }

    }
}
