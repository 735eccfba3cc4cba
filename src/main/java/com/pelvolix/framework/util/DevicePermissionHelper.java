/*
 * Wraps Android runtime permission requests for one BaseActivity and reports each outcome to an
 * OnPermissionListener keyed by request code. getPermission first expands a PermissionType into
 * its permission strings. A request is then either answered at once (all permissions already
 * granted, or the device is below API 23) or the listener is stored and the system is asked. In
 * the second case the host must forward its permission result to onRequestPermissionsResult, which
 * calls the stored listener and then drops it.
 */
package com.pelvolix.framework.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.ArrayMap;
import android.support.v7.app.AlertDialog;

import com.pelvolix.framework.view.activity.BaseActivity;

import java.util.Map;

import javax.inject.Inject;

/**
 * 设备权限助手类
 */
public class DevicePermissionHelper {

    /**
     * The activity used for permission checks, rationale queries, the explanation dialog and the
     * system request itself.
     */
    private BaseActivity mBaseActivity;

    /**
     * 是否需要显示授权说明对话框
     */
    private boolean showPermissionDescriptionMessage;

    /**
     * 设备授权监听器集合
     */
    private Map<Integer, OnPermissionListener> onPermissionListenerMap = new ArrayMap<>();

    /**
     * Each value maps to one or more manifest permissions in getPermission. LOCATION asks for
     * coarse and fine together, and both must be granted for success.
     */
    public enum PermissionType {

        /**
         * 相机
         */
        CAMERA,

        /**
         * 存储读取
         */
        READ_EXTERNAL_STORAGE,

        /**
         * 定位
         */
        LOCATION,

        /**
         * 拨打电话
         */
        CALL_PHONE
    }

    /**
     * Dagger builds this through DevicePermissionHelper_Factory. The explanation dialog stays off
     * because the flag starts false and only this constructor assigns it.
     */
    @Inject
    public DevicePermissionHelper(BaseActivity baseActivity) {
        this.mBaseActivity = baseActivity;
        showPermissionDescriptionMessage = false;
    }

    /**
     * 请求权限授权
     *
     * @param requestCode
     * @param permissionType 权限类型
     * @param onPermissionListener 授权监听
     */
    public void requestPermissions(int requestCode, PermissionType permissionType, OnPermissionListener onPermissionListener) {
        // getPermission has a case for every value, so permissions is non-null here. A null
        // permissionType throws NullPointerException in its switch.
        String[] permissions = getPermission(permissionType);

        requestPermissions(requestCode, permissions, onPermissionListener);
    }

    /**
     * 请求权限授权
     *
     * @param requestCode
     * @param permissions 权限列表
     * @param onPermissionListener 授权监听
     */
    public void requestPermissions(int requestCode, String[] permissions, OnPermissionListener onPermissionListener) {
        // A null array makes the whole call a no-op, and no listener method runs.
        if (permissions != null) {
            // Before API 23 (M), permissions are granted at install time, so the request is
            // reported as granted at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 判断权限列表是否全部在授权状态
                boolean isAllPermissionGranted = true;
                for (String permission : permissions) {
                    // && stops checking after the first denied permission. An empty array leaves
                    // the flag true, so it is reported as granted.
                    isAllPermissionGranted = isAllPermissionGranted && ContextCompat.checkSelfPermission(mBaseActivity, permission) == PackageManager.PERMISSION_GRANTED;
                }

                if (isAllPermissionGranted) {
                    if (onPermissionListener != null) {
                        onPermissionListener.onHasPermission(requestCode);
                    }
                } else {
                    // 判断是否需要向用户解释为什么需要申请该权限
                    boolean shouldShowRequestPermissionRationale = false;
                    for (String permission : permissions) {
                        // The dialog is warranted if any one permission needs a rationale; ||
                        // stops asking once one does.
                        shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || mBaseActivity.shouldShowRequestPermissionRationale(permission);
                    }
                    if (showPermissionDescriptionMessage && shouldShowRequestPermissionRationale) {
                        new AlertDialog.Builder(mBaseActivity)
                                .setCancelable(false)
                                .setMessage("当前操作需要您提供相关权限方可正常使用，请点击确定开始授权。")
                                .setPositiveButton("确定", (dialog, which) -> {
                                    // The listener is registered before the system request so
                                    // onRequestPermissionsResult can find it. A listener already
                                    // stored under the same requestCode is replaced.
                                    onPermissionListenerMap.put(requestCode, onPermissionListener);
                                    mBaseActivity.requestPermissions(permissions, requestCode);
                                })
                                .setNegativeButton("取消", (dialog, which) -> {
                                    // Cancelling reports denial directly, without asking the
                                    // system or registering the listener.
                                    if (onPermissionListener != null) {
                                        onPermissionListener.onPermissionDenied(requestCode);
                                    }
                                })
                                .show();
                    } else {
                        // Without the dialog the request goes straight to the system, with the
                        // listener registered first for the same reason.
                        onPermissionListenerMap.put(requestCode, onPermissionListener);
                        mBaseActivity.requestPermissions(permissions, requestCode);
                    }
                }
            } else {
                if (onPermissionListener != null) {
                    onPermissionListener.onHasPermission(requestCode);
                }
            }
        }
    }

    /**
     * 权限请求回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request codes registered by this helper have a listener here. Other codes, and
        // registrations made with a null listener, fall through with nothing called or removed.
        OnPermissionListener onPermissionListener = onPermissionListenerMap.get(requestCode);
        if (onPermissionListener != null) {
            // An empty grantResults array, as when the request is interrupted, counts as denied.
            boolean isAllPermissionGranted = grantResults.length > 0;
            // Every entry must equal PERMISSION_GRANTED. For LOCATION, results [GRANTED, DENIED]
            // end in onPermissionDenied.
            for (int i : grantResults) {
                isAllPermissionGranted = isAllPermissionGranted && i == PackageManager.PERMISSION_GRANTED;
            }
            if (isAllPermissionGranted) {
                onPermissionListener.onHasPermission(requestCode);
            } else {
                onPermissionListener.onPermissionDenied(requestCode);
            }
            // Removing the entry after the callback makes each registration fire once; a second
            // result for the same code finds no listener.
            onPermissionListenerMap.remove(requestCode);
        }
    }

    /**
     * Returns a new array on each call. The default branch is not reached for the four current
     * values, and its null would make requestPermissions do nothing.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private String[] getPermission(PermissionType permissionType) {
        String[] permissions;
        switch (permissionType) {
            case CAMERA:
                permissions = new String[] {
                        Manifest.permission.CAMERA
                };
                break;
            case READ_EXTERNAL_STORAGE:
                permissions = new String[] {
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                break;
            case LOCATION:
                permissions = new String[] {
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                };
                break;
            case CALL_PHONE:
                permissions = new String[] {
                        Manifest.permission.CALL_PHONE
                };
                break;
            default:
                permissions = null;
                break;
        }

        return permissions;
    }

    /**
     * Receives the outcome of a request. requestCode echoes the caller's code, so one listener can
     * serve several requests.
     */
    public interface OnPermissionListener {
        /**
         * 有权限
         * @param requestCode
         */
        void onHasPermission(int requestCode);

        /**
         * 无权限
         * @param requestCode
         */
        void onPermissionDenied(int requestCode);
    }
}
