/*
 * Stores JSON text as private files named <fileName>.json in the app's internal files directory
 * and reads them back as strings, using the application context held by MiraApplication. Both
 * methods catch every exception, print its stack trace and close their streams in finally. A
 * failed save is therefore silent, and a failed read returns an empty string.
 */
package com.pelvolix.mira.util;

import android.content.Context;

import com.pelvolix.mira.MiraApplication;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class JsonUtil {

    public static void saveJsonFile(String jsonStr,String fileName,boolean willingOverride){
        Context mContext = MiraApplication.applicationInstance;
        BufferedOutputStream bos = null;
        try {
            // 私有目录访问路径  默认目录 -- /data/data/包名/files/<fileName>.json
            File newFile = new File(mContext.getFilesDir(),fileName+".json");
            // With override on, the old file is deleted and the new text written. The return still
            // passes through finally, whose close flushes the buffered bytes to the file.
            if(willingOverride){
                newFile.delete();
                bos = new BufferedOutputStream(
                        mContext.openFileOutput(fileName+".json", Context.MODE_PRIVATE));
                bos.write(jsonStr.getBytes("utf-8"));
                return;
            }
            // Without override an existing file wins: saving "cfg" twice with false keeps the
            // first content.
            if(newFile.exists()){
               return;
            }
            bos = new BufferedOutputStream(
                    mContext.openFileOutput(fileName+".json", Context.MODE_PRIVATE));
            bos.write(jsonStr.getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (bos != null){
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static String getJsonFromDisk(String fileName) {
        Context mContext = MiraApplication.applicationInstance;
        BufferedInputStream bis = null;
        ByteArrayOutputStream baos = null;
        try {
            // 获取输入流
            bis = new BufferedInputStream(
                    mContext.openFileInput(fileName+".json"));
            baos = new ByteArrayOutputStream();
            // Reads 1024 bytes at a time until read returns -1 at end of stream, so a 2500-byte
            // file takes reads of 1024, 1024 and 452.
            byte[] buffer = new byte[1024];
            int len = 0;
            while (true) {
                len = bis.read(buffer);
                if (len == -1) {
                    break;
                }
                baos.write(buffer, 0, len);
            }
            // The bytes are decoded with the platform default charset, which on Android is UTF-8,
            // the same charset saveJsonFile uses to encode them.
            return baos.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (baos != null){
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bis != null){
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached when the file is missing or reading fails, so callers get an empty string rather
        // than null.
        return "";
    }



}
