/*
 * Static file helpers: existence checks, single and recursive deletes, recursive size totals, and
 * starting the package installer for an APK file.
 */
package com.pelvolix.framework.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class FileUtil {

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    /**
     * File.delete returns false for a missing file or a non-empty directory.
     */
    public static boolean deleteFile(String path) {
        return new File(path).delete();
    }

    /**
     * Whether the folder of that name exists on the external storage.
     */
    public static boolean deleteFiles(String folderName) {
        return new File(Environment.getExternalStorageDirectory(), folderName).isDirectory();
    }

    /**
     * Deletes the files inside the directory, sub-directories included; the directory stays.
     */
    public static void deleteFilesByDirectory(File directory) {
        File[] files = directory == null ? null : directory.listFiles();
        if (files != null) {
            for (File file : files) {
                // Emptying a sub-directory first lets its own delete succeed; failed deletes are
                // not reported.
                deleteFilesByDirectory(file);
                file.delete();
            }
        }
    }

    public static long getFolderSize(File file) {
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            // A plain file counts its length, and null, missing or unreadable paths count 0.
            // Example: a folder with 100- and 200-byte files and a sub-folder holding 50 bytes
            // totals 350.
            return file != null && file.isFile() ? file.length() : 0;
        }
        long size = 0;
        for (File f : files) {
            size += getFolderSize(f);
        }
        return size;
    }

    public static void installApk(Context context, File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
