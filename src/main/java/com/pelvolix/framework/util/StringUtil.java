/*
 * Null-or-empty test, human-readable byte sizes with two decimals, and a code-point scan for
 * emoji.
 */
package com.pelvolix.framework.util;

import java.text.DecimalFormat;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * e.g. 1536 gives "1.50KB".
     */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            // 1024*1024*1024 = 1073741824 still fits in an int; example: 1572864 gives "1.50MB".
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Whether the text holds an emoji (a character outside the basic plane or a pictograph/dingbat).
     */
    public static boolean isEmoji(String str) {
        // Steps by code point so a surrogate pair is read only once; a null string throws.
        for (int i = 0; i < str.length(); i = str.offsetByCodePoints(i, 1)) {
            int cp = str.codePointAt(i);
            // Any supplementary character counts, not just emoji: U+1F600 matches the first test
            // and U+2600 the second.
            if (cp > 0xFFFF || (cp >= 0x2600 && cp <= 0x27BF)) {
                return true;
            }
        }
        return false;
    }
}
