// Stand-in for the MobTools string helper, which no registry serves: only the members this app calls.
package com.mob.tools.utils;

import com.pelvolix.framework.AndroidApplication;

public class Strings {

    public static String getString(int resId) {
        return AndroidApplication.getAppContext().getString(resId);
    }
}
