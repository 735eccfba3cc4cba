package com.pelvolix.mira.util;

public class StringUtils {

    /**
     * The text before the first separator, or the whole text when the separator is absent.
     */
    public static String substringBefore(String str, String separator) {
        if (str == null || separator == null) {
            return str;
        }
        int pos = str.indexOf(separator);
        return pos < 0 ? str : str.substring(0, pos);
    }
}
