package com.pelvolix.framework.di.module;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.pelvolix.framework.executor.PostExecutionThread;
import com.pelvolix.framework.executor.ThreadExecutor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Provides the objects that live as long as the application.
 */
@Module
public class ApplicationModule {

    private final Context mContext;

    public ApplicationModule(Context context) {
        mContext = context;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return mContext;
    }

    /**
     * Worker pool the use cases subscribe on.
     */
    @Provides
    @Singleton
    ThreadExecutor provideThreadExecutor() {
        // A cached pool starts threads as needed and reuses idle ones. @Singleton makes every use
        // case share this one pool.
        ExecutorService pool = Executors.newCachedThreadPool();
        return pool::execute;
    }

    /**
     * Results are delivered on the main thread, through its Looper.
     */
    @Provides
    @Singleton
    PostExecutionThread providePostExecutionThread() {
        // Posting to the main Looper makes every observeOn with this scheduler deliver on the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper());
        Scheduler scheduler = Schedulers.from(handler::post);
        return () -> scheduler;
    }
}
