/*
 * Base for screens. onCreate builds a permission helper and a use-case executor before any
 * subclass hook, then runs the hooks in order. The loading methods keep at most one dialog, back
 * can require a double press, and onDestroy unsubscribes the executor.
 */
package com.pelvolix.framework.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.pelvolix.framework.AndroidApplication;
import com.pelvolix.framework.Presenter.StatusBarCompat;
import com.pelvolix.framework.di.component.ApplicationComponent;
import com.pelvolix.framework.executor.LoadingUseCaseExecutor;
import com.pelvolix.framework.executor.UseCaseExecutor;
import com.pelvolix.framework.util.DevicePermissionHelper;
import com.pelvolix.framework.view.contract.CommonTaskView;
import com.pelvolix.framework.view.contract.LoadingListener;
import com.pelvolix.framework.view.dialog.LoadingProgressDialog;

/**
 * Base activity: onCreate runs preInitialize, createContentView, the view binding, then initialize.
 */
public abstract class BaseActivity extends AppCompatActivity implements CommonTaskView {

    /**
     * The activity itself, set in onCreate.
     */
    public Context mContext;
    private LoadingUseCaseExecutor mUseCaseExecutor;
    private DevicePermissionHelper mDevicePermissionHelper;
    private LoadingProgressDialog mLoadingDialog;
    /**
     * Starts at 0, so with canQuitApp true the first back press always warns.
     */
    private long mLastBackTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Built before preInitialize so subclasses can request permissions from their first hook
        // on.
        mDevicePermissionHelper = new DevicePermissionHelper(this);
        // Runs on the application's worker executor and post-execution thread, and is ready before
        // preInitialize, so getUseCaseExecutor is never null inside the hooks.
        mUseCaseExecutor = new LoadingUseCaseExecutor(this, getApplicationComponent().threadExecutor(), getApplicationComponent().postExecutionThread())
                .setShowLoading(true).setCancelable(true);
        preInitialize(savedInstanceState);
        createContentView(savedInstanceState);
        // Must follow createContentView, because binding looks up views in the content view just
        // set.
        ButterKnife.bind(this);
        initialize(savedInstanceState);
    }

    /**
     * Before the content view: read the intent here.
     */
    protected void preInitialize(Bundle savedInstanceState) {
    }

    /**
     * Sets the content view.
     */
    protected abstract void createContentView(Bundle savedInstanceState);

    /**
     * After the views are bound.
     */
    protected void initialize(Bundle savedInstanceState) {
    }

    /**
     * true: back asks a second press within 2 s before leaving.
     */
    protected boolean canQuitApp() {
        // Off by default, so back leaves at once.
        return false;
    }

    public ApplicationComponent getApplicationComponent() {
        // Throws ClassCastException unless the manifest's application class is AndroidApplication.
        return ((AndroidApplication) getApplication()).getApplicationComponent();
    }

    public UseCaseExecutor getUseCaseExecutor() {
        return mUseCaseExecutor;
    }

    public void SetStatusBarColor(int color) {
        StatusBarCompat.setStatusBarColor(this, color);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void onBackPressed() {
        // Example: a first press at 10000 ms warns and records that time; a second at 11500 ms,
        // 1500 ms later, leaves; one at 12500 ms would have warned again.
        if (canQuitApp() && System.currentTimeMillis() - mLastBackTime > 2000) {
            mLastBackTime = System.currentTimeMillis();
            showMessage("再按一次退出程序");
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the helper can call back the listener given to requestDevicePermissions.
        mDevicePermissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops running use cases so none deliver results to a destroyed activity.
        mUseCaseExecutor.unsubscribe();
    }

    //////implements CommonTaskView
    @Override
    public void showLoading() {
        // The overloads fill in defaults: no message, no listener, cancelable.
        showLoading(null);
    }

    @Override
    public void showLoading(LoadingListener listener) {
        showLoading(null, listener);
    }

    @Override
    public void showLoading(String message, LoadingListener listener) {
        showLoading(true, message, listener);
    }

    @Override
    public void showLoading(boolean cancelable, String message, LoadingListener listener) {
        // Drops any earlier dialog first, so a second call replaces it instead of stacking
        // another.
        closeLoading();
        mLoadingDialog = LoadingProgressDialog.createDialog(this, message);
        mLoadingDialog.setCancelable(cancelable);
        if (listener != null) {
            // Only a cancel by the user reaches the listener; closeLoading dismisses without a
            // cancel callback.
            mLoadingDialog.setOnCancelListener(dialog -> listener.onLoadingCanceled());
        }
        mLoadingDialog.show();
    }

    @Override
    public void closeLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            // Cleared so repeated closeLoading calls do nothing.
            mLoadingDialog = null;
        }
    }

    /**
     * Toast; an empty message shows nothing.
     */
    @Override
    public void showMessage(String message) {
        if (message != null && message.length() > 0) {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void requestDevicePermissions(int requestCode, String[] permissionList, DevicePermissionHelper.OnPermissionListener listener) {
        // Both overloads delegate, and results arrive through onRequestPermissionsResult above.
        mDevicePermissionHelper.requestPermissions(requestCode, permissionList, listener);
    }

    @Override
    public void requestDevicePermissions(int requestCode, DevicePermissionHelper.PermissionType requestType, DevicePermissionHelper.OnPermissionListener listener) {
        mDevicePermissionHelper.requestPermissions(requestCode, requestType, listener);
    }
}
