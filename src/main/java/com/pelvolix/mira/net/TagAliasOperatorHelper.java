package com.pelvolix.mira.net;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Push alias of this device. The push service itself is not part of the app: the alias it was
 * given is kept in the preferences "jpush" under "alias".
 */
public class TagAliasOperatorHelper {
    private static final String PREFS = "jpush";
    private static final String KEY_ALIAS = "alias";
    private static TagAliasOperatorHelper instance;

    public static class TagAliasBean {
        public int action;
        public String alias;
        public boolean isAliasAction;
    }

    public static synchronized TagAliasOperatorHelper getInstance() {
        if (instance == null) {
            instance = new TagAliasOperatorHelper();
        }
        return instance;
    }

    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        prefs(context).edit().putString(KEY_ALIAS, bean.alias).apply();
    }

    /** The alias last set, or null. */
    public String getAlias(Context context) {
        return prefs(context).getString(KEY_ALIAS, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
