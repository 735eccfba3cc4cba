package com.pelvolix.mira.util;

import android.content.Context;

import com.pelvolix.framework.AndroidApplication;

import java.io.File;

/**
 * Folders for downloaded files; each path ends with a separator.
 */
public class Configuration {

    public static String getInstallDirectoryPath() {
        return dir("apk");
    }

    public static String getHomeImagPath() {
        return dir("image");
    }

    private static String dir(String name) {
        Context context = AndroidApplication.getAppContext();
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, name);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
