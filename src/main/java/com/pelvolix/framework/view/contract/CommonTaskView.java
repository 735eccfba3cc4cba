/*
 * Declares what a screen offers shared code: a loading indicator with optional message, cancel
 * flag and cancel listener that is later closed, short messages, a Context, and device permission
 * requests answered through a listener.
 */
package com.pelvolix.framework.view.contract;

import android.content.Context;

import com.pelvolix.framework.util.DevicePermissionHelper;

public interface CommonTaskView extends TaskView {
    void showLoading();
    void showLoading(LoadingListener listener);
    void showLoading(String message, LoadingListener listener);
    /**
     * The cancelable flag controls whether the user can dismiss the loading indicator.
     */
    void showLoading(boolean cancelable, String message, LoadingListener listener);

    void closeLoading();

    void showMessage(String message);

    Context getContext();

    /**
     * 权限申请
     */
    void requestDevicePermissions(int requestCode, String[] permissionList, DevicePermissionHelper.OnPermissionListener mPermissionListener);
    /**
     * Takes a DevicePermissionHelper.PermissionType in place of an explicit permission array.
     */
    void requestDevicePermissions(int requestCode, DevicePermissionHelper.PermissionType requestType, DevicePermissionHelper.OnPermissionListener mPermissionListener);
}
