/*
 * Writes files into a zip archive in an order the caller must keep: open creates the archive file
 * and stream, addFile appends one file per call, and close finishes the archive. The stream and
 * the copy buffer are shared across these calls. I/O failures are printed and logged rather than
 * thrown.
 */
package com.lordeNia.InvoiceStarLite.backup.zip;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipCompressor {
    /**
     * Size of the reusable copy buffer and of each file's read buffer.
     */
    private static final int BUFFER_SIZE = 2048;

    ZipOutputStream zipOutput;
    byte[] buffer;

    public void close(){
        try {
            zipOutput.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void open(String zFName){
        FileOutputStream dest = null;
        try {
            dest = new FileOutputStream(zFName);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        zipOutput = new ZipOutputStream(new BufferedOutputStream(dest));
        buffer = new byte[BUFFER_SIZE];
    }

    public void addFile(String filePath){
        Log.v("addFile", "Adding: ");
        FileInputStream fi = null;
        int count;
        try {
            fi = new FileInputStream(filePath);
            Log.v("addFile", "Adding: ");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.v("atch", "Adding: ");
        }
        BufferedInputStream origin = new BufferedInputStream(fi, BUFFER_SIZE);

        // Entries are named by file name only, so /a/x.png is stored as x.png; a second file with
        // the same name fails in putNextEntry with a ZipException, which is printed.
        ZipEntry entry = new ZipEntry(new File(filePath).getName());
        try {
            zipOutput.putNextEntry(entry);
            Log.v("put", "Adding: ");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Copies up to 2048 bytes per pass until read returns -1; a 5000-byte file takes three
            // passes of 2048, 2048 and 904 bytes.
            while((count = origin.read(buffer, 0, BUFFER_SIZE)) != -1) {
                zipOutput.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
            Log.v("catch", "Adding: ");
        }
        try {
            origin.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
