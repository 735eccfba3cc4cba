/*
 * Shows at most one full-screen, non-dimming loading dialog at a time. The dialog is held in
 * static fields, so any caller can update its text or close it. Showing a new dialog cancels the
 * previous one first.
 */
package com.pelvolix.framework.Presenter;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvolix.framework.R;

public class LoadingDialog {
    private static Dialog mLoadingDialog;
    private static TextView loadingText;

    public static Dialog showDialogForLoading(Activity context, String msg, boolean cancelable) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_loading, null);
        loadingText = (TextView) view
                .findViewById(R.id.id_tv_loading_dialog_text);
        LinearLayout loadParent = (LinearLayout) view.findViewById(R.id.load_parent);
        // mutate() keeps this alpha change from reaching other users of the same background
        // drawable.
        loadParent.getBackground().mutate().setAlpha(150);
        loadingText.setText(msg);
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog = null;
        }
        mLoadingDialog = new Dialog(context, R.style.MyDialog);
        mLoadingDialog.setCancelable(cancelable);
        // Back dismisses it only when cancelable is true; touches outside never do.
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.setContentView(view,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // A dim amount of 0 turns off the darkening behind the dialog.
        mLoadingDialog.getWindow().setDimAmount(0);
        mLoadingDialog.show();
        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // The window attributes are adjusted after show(), setting both width and height to
        // WRAP_CONTENT.
        WindowManager.LayoutParams lp = mLoadingDialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 设置高度
        mLoadingDialog.getWindow().setAttributes(lp);
        return mLoadingDialog;
    }


    /**
     * Does nothing when no dialog is showing, even if loadingText still points at an old view.
     */
    public static void updateDialogContent(String content) {
        if(mLoadingDialog!=null){
            if(loadingText!=null) {
                loadingText.setText(content);
            }
        }
    }


    /**
     * Clearing the field makes a second call a no-op and makes updateDialogContent ignore later
     * updates.
     */
    public static void cancelDialogForLoading() {
        if (mLoadingDialog != null) {
            mLoadingDialog.cancel();
            mLoadingDialog=null;
        }
    }
}
