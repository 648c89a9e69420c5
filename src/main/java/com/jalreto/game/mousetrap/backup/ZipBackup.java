/*
 * Packs a list of files into one zip archive at a given path, copying each file through a
 * 2048-byte buffer into its own entry. Any failure is printed and rethrown as an unchecked
 * exception that names the archive.
 */
package com.jalreto.game.mousetrap.backup;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ZipBackup {

    private static final int BUFFER_SIZE = 2048;

    public static void zipFiles(File[] files, String zipFileName) {
        try {
            BufferedInputStream inputStream;
            ZipOutputStream outputStream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(zipFileName)));
            byte[] data = new byte[BUFFER_SIZE];
            for (File file : files) {
                String absoluteFileName = file.getAbsolutePath();
                inputStream = new BufferedInputStream(new FileInputStream(absoluteFileName), BUFFER_SIZE);

                // Entries are flat: only the part after the last slash is kept, so /a/b/save.dat
                // becomes save.dat. Two files with the same name give a duplicate entry, which
                // ZipOutputStream rejects.
                ZipEntry entry = new ZipEntry(absoluteFileName.substring(absoluteFileName.lastIndexOf("/") + 1));
                outputStream.putNextEntry(entry);
                int count;
                while ((count = inputStream.read(data, 0, BUFFER_SIZE)) != -1) { 
                    outputStream.write(data, 0, count); 
                } 
                inputStream.close(); 
            } 
            outputStream.close();
        } catch (Exception e) { 
            e.printStackTrace(); 
            throw new RuntimeException("Could not create archive " + zipFileName, e);
        } 
    }
}
