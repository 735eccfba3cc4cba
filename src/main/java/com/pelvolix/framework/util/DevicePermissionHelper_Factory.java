/*
 * Dagger factory that builds a new DevicePermissionHelper around the BaseActivity taken from its
 * provider on every get() call, so each call yields a separate instance.
 */
package com.pelvolix.framework.util;

import com.pelvolix.framework.view.activity.BaseActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePermissionHelper_Factory implements Factory<DevicePermissionHelper> {
    private final Provider<BaseActivity> baseActivityProvider;

    public DevicePermissionHelper_Factory(Provider<BaseActivity> baseActivityProvider) {
        // Checked only when Java assertions are enabled; otherwise a null provider fails later, in
        // get().
        assert baseActivityProvider != null;
        this.baseActivityProvider = baseActivityProvider;
    }

    @Override
    public DevicePermissionHelper get() {
        return new DevicePermissionHelper(baseActivityProvider.get());
    }

    public static Factory<DevicePermissionHelper> create(Provider<BaseActivity> baseActivityProvider) {
        return new DevicePermissionHelper_Factory(baseActivityProvider);
    }
}
