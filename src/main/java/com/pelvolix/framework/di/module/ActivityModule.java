/*
 * Dagger module that keeps the activity it was built with and hands that same instance to whatever
 * asks for a BaseActivity.
 */
package com.pelvolix.framework.di.module;

import com.pelvolix.framework.view.activity.BaseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity that ActivityComponent exposes.
 */
@Module
public class ActivityModule {

    private final BaseActivity mActivity;

    public ActivityModule(BaseActivity activity) {
        mActivity = activity;
    }

    @Provides
    BaseActivity activity() {
        return mActivity;
    }
}
