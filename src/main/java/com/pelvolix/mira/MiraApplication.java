package com.pelvolix.mira;

import com.pelvolix.framework.AndroidApplication;

/**
 * The application; applicationInstance serves code that has no context at hand.
 */
public class MiraApplication extends AndroidApplication {

    public static MiraApplication applicationInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        applicationInstance = this;
    }
}
