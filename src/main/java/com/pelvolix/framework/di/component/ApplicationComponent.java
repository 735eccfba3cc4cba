package com.pelvolix.framework.di.component;

import android.content.Context;

import com.pelvolix.framework.di.module.ApplicationModule;
import com.pelvolix.framework.executor.PostExecutionThread;
import com.pelvolix.framework.executor.ThreadExecutor;

import dagger.Component;

import javax.inject.Singleton;

/**
 * A component whose lifetime is the life of the application.
 */

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    // The ways application-level components provide dependencies in subcomponents or other classes
    Context context();

    /**
     * Worker executor that use cases subscribe on; exposed so dependent components can inject it.
     */
    ThreadExecutor threadExecutor();

    /**
     * Scheduler on which results are delivered, usually the UI thread.
     */
    PostExecutionThread postExecutionThread();
}
