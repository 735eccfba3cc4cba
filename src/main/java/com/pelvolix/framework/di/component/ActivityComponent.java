package com.pelvolix.framework.di.component;

import com.pelvolix.framework.di.PerActivity;
import com.pelvolix.framework.di.module.ActivityModule;
import com.pelvolix.framework.view.activity.BaseActivity;

import dagger.Component;

/**
 * A scope {@link PerActivity} component.
 * Injects dependency into the specified activity.
 */
@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    /**
     * Exposes the activity bound by ActivityModule to dependent components.
     */
    BaseActivity activity();

    /**
     * Performs field injection on the given activity.
     */
    void inject(BaseActivity baseActivity);
}
