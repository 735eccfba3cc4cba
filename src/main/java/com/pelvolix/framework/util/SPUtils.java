/*
 * Every helper goes through one private preferences file. Objects take the string path: they are
 * serialized and encoded on the way in and read back by the reverse steps.
 */
package com.pelvolix.framework.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences helpers; objects are stored Java-serialized, in Base64.
 */
public class SPUtils {
    /**
     * Shared by every helper here, so clear() wipes all keys, the stored login and member info
     * included.
     */
    private static final String SP_NAME = "mira_config";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void setSharedStringData(Context context, String key, String value) {
        // apply writes to disk in the background but updates memory at once, so an immediate read
        // sees the new value.
        sp(context).edit().putString(key, value).apply();
    }

    public static String getSharedStringData(Context context, String key) {
        // A missing key gives an empty string, never null.
        return sp(context).getString(key, "");
    }

    public static void setSharedBooleanData(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getSharedBooleanData(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void setSharedObjectData(Context context, String key, Object object) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the stream's buffer; without it, toByteArray would miss the tail of
            // the object.
            out.close();
            setSharedStringData(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT));
        } catch (Exception e) {
            // A non-serializable object ends up here: the error is logged and the old stored value
            // stays.
            LogUtils.loge("setSharedObjectData " + e);
        }
    }

    /**
     * The stored object, or null when there is none.
     */
    public static Object getSharedObjectData(Context context, String key) {
        String data = getSharedStringData(context, key);
        if (data.isEmpty()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (Exception e) {
            // Damaged text or a changed class reads as null, the same as a missing key.
            LogUtils.loge("getSharedObjectData " + e);
            return null;
        }
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }
}
