package com.pelvolix.framework.di.module;

import com.pelvolix.framework.di.PerActivity;
import com.pelvolix.framework.view.activity.BaseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the activity to the objects of its {@link PerActivity} component.
 */
@Module
public class ActivityModule {

    private final BaseActivity mActivity;

    public ActivityModule(BaseActivity activity) {
        mActivity = activity;
    }

    @Provides
    @PerActivity
    BaseActivity activity() {
        return mActivity;
    }
}
