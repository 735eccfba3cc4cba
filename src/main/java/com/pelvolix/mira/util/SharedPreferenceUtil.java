/*
 * Gives static access to one private SharedPreferences file, "hdcCustomer", opened once when the
 * class loads. Every put and delete writes with apply, which is asynchronous. saveString instead
 * commits synchronously and returns whether the write succeeded. Missing keys read as false, -1 or
 * "".
 */
package com.pelvolix.mira.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvolix.mira.MiraApplication;

/**
 * SharedPreferences 操作工具类
 */
public class SharedPreferenceUtil {
    /**
     * MiraApplication.applicationInstance must already be set when this class is first used,
     * because the static initializer dereferences it.
     */
    private static SharedPreferences instance = MiraApplication.applicationInstance.getSharedPreferences("hdcCustomer", Context.MODE_PRIVATE);

    public static void putString(String key, String value) {
        instance.edit().putString(key, value).apply();

    }

    public static void putBoolean(String key, boolean value) {
        instance.edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        instance.edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return instance.getBoolean(key, false);
    }

    public static int getInt(String key) {
        return instance.getInt(key, -1);
    }

    public static String getString(String key) {
        return instance.getString(key, "");
    }

    public static void delete(String key) {
        instance.edit().remove(key).apply();
    }

    /**
     * A call with one argument, getString("k"), binds to the non-varargs overload. With defaults,
     * only the first one counts: getString("k", "a", "b") returns "a" when k is absent.
     */
    public static String getString(String key, String... defValue) {
        if (defValue.length > 0)
            return instance.getString(key, defValue[0]);

        return instance.getString(key, "");
    }

    public static boolean saveString(String key, String token) {
        return instance.edit().putString(key, token).commit();
    }

    public static String getStringByKey(String key) {
        return instance.getString(key, "");
    }

}
