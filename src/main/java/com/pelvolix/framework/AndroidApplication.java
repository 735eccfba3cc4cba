/*
 * Builds the dependency graph once when the process starts and keeps it, with the application
 * object, in reach: the context through a static getter for code that has none, the component
 * through an instance getter.
 */
package com.pelvolix.framework;

import android.app.Application;
import android.content.Context;

import com.pelvolix.framework.di.component.ApplicationComponent;
import com.pelvolix.framework.di.component.DaggerApplicationComponent;
import com.pelvolix.framework.di.module.ApplicationModule;

/**
 * Application that builds the application component and exposes its context statically.
 */
public class AndroidApplication extends Application {

    private static Context sAppContext;
    private ApplicationComponent mApplicationComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        sAppContext = this;
        mApplicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    /**
     * Null until onCreate has run; RxManager casts this value back to AndroidApplication to reach
     * the component.
     */
    public static Context getAppContext() {
        return sAppContext;
    }

    public ApplicationComponent getApplicationComponent() {
        return mApplicationComponent;
    }
}
