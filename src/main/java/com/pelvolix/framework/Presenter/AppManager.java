/*
 * Process-wide singleton that records activities on a stack and can drop one from it while
 * finishing it.
 */
package com.pelvolix.framework.Presenter;

import android.app.Activity;

import java.util.Stack;

/**
 * Stack of the open activities.
 */
public class AppManager {
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activityStack = new Stack<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * Stack.remove drops only the first equal entry, and finish() is skipped when the activity is
     * already finishing.
     */
    public void finishActivity(Activity activity) {
        activityStack.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
