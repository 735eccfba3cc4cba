/*
 * Builds a themed, cancelable loading dialog from a fixed layout whose message TextView is looked
 * up lazily and filled with a default loading text when no message is given; the dialog dismisses
 * itself if detached from its window while still showing.
 */
package com.pelvolix.framework.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelvolix.framework.R;

public class LoadingProgressDialog extends Dialog {

    private TextView mContent;

    public LoadingProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    public static LoadingProgressDialog createDialog(Context context, String strMessage) {
        LoadingProgressDialog dialog = new LoadingProgressDialog(context, R.style.LoadingProgressDialogStyle);

        // setContentView must run before setMessage, because setMessage finds R.id.message inside
        // this layout.
        dialog.setContentView(R.layout.view_loading_dialog);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setMessage(TextUtils.isEmpty(strMessage) ? "正在加载中..." : strMessage);
        return dialog;
    }

    public static LoadingProgressDialog createDialog(Context context) {
        return LoadingProgressDialog.createDialog(context, null);
    }

    public LoadingProgressDialog setMessage(String strMessage) {
        if (mContent == null) {
            mContent = (TextView) findViewById(R.id.message);
        }
        mContent.setText(strMessage);

        return this;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismisses only while still showing, so a dialog already closed is not dismissed again.
        if(isShowing()){
            this.dismiss();
        }
    }
}
