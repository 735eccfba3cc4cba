/*
 * Static helpers that build and show modal dialogs. Most methods pass a layout resource to a
 * MaterialDialog builder as its custom view, show it at once, make the window background
 * transparent, then look up the views by id to fill in text and wire the clicks. Confirm-style
 * buttons run the caller's listener first and then dismiss. Cancel-style buttons only dismiss.
 * There is no shared state: every call builds a new dialog, and only showUpdateAppView, which uses
 * DialogPlus, hands its dialog back to the caller.
 */
package com.pelvolix.mira.util;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pelvolix.framework.util.StringUtil;
import com.pelvolix.mira.R;
import com.pelvolix.mira.model.VersionInfo;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

/**
 * 对话框工具类
 */
public class DialogUtil {

    /**
     * 确认/取消弹窗
     *
     * @param context
     */
    public static void showNormalDialog(Context context, String content, View.OnClickListener onClickListener) {

        // show() ends the builder chain, so the dialog is already on screen when its views are
        // filled; the false argument keeps the custom layout from being wrapped in a scroll view.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_ok_cancel, false)
                .show();
        // A transparent window background lets only the layout's own drawn background show;
        // getWindow() is dereferenced directly and must not be null.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tvMessage = dialog.getCustomView().findViewById(R.id.tvMessage);
        Button btnConfirm = dialog.getCustomView().findViewById(R.id.btnConfirm);
        Button btnCancel = dialog.getCustomView().findViewById(R.id.btnCancel);
        tvMessage.setText(content);
        // The caller's listener runs before dismiss, so it sees the dialog still showing; a null
        // listener turns confirm into a plain close button.
        btnConfirm.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClick(v);
            dialog.dismiss();
        });
        // Cancel never notifies the caller, so the caller can tell a confirm from any other way of
        // closing only through its own listener.
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     *  提示不可取消
     */
    public static void showNormalDialogs(Context context, String title,String contents, View.OnClickListener onClickListener) {

        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_ok_cancel, false)
                .show();
        // Set after show(); only the outside-touch and back-key paths are blocked, while the
        // cancel button still dismisses.
        dialog.setCancelable(false);//使点击外围和后退键 都不可以取消
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tvMessage = dialog.getCustomView().findViewById(R.id.tvMessage);
        TextView tvTitle = dialog.getCustomView().findViewById(R.id.tvTitle);
        Button btnConfirm = dialog.getCustomView().findViewById(R.id.btnConfirm);
        Button btnCancel = dialog.getCustomView().findViewById(R.id.btnCancel);
        tvMessage.setText(contents);
        // dialog_ok_cancel must contain a tvTitle view here; otherwise findViewById returns null
        // and this setText throws.
        tvTitle.setText(title);
        btnConfirm.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClick(v);
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

/**
 *  提示不可取消
 */
public static void showNormalDialoga(Context context, String title,String contents, View.OnClickListener onClickListener) {

    // Same flow as showNormalDialogs, but it inflates dialog_ok_cancels, so the ids tvMessage,
    // tvTitle, btnConfirm and btnCancel must all exist in that layout.
    MaterialDialog dialog = new MaterialDialog.Builder(context)
            .customView(R.layout.dialog_ok_cancels, false)
            .show();
    dialog.setCancelable(false);//使点击外围和后退键 都不可以取消
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    TextView tvMessage = dialog.getCustomView().findViewById(R.id.tvMessage);
    TextView tvTitle = dialog.getCustomView().findViewById(R.id.tvTitle);
    Button btnConfirm = dialog.getCustomView().findViewById(R.id.btnConfirm);
    Button btnCancel = dialog.getCustomView().findViewById(R.id.btnCancel);
    tvMessage.setText(contents);
    tvTitle.setText(title);
    btnConfirm.setOnClickListener(v -> {
        if (onClickListener != null) onClickListener.onClick(v);
        dialog.dismiss();
    });
    btnCancel.setOnClickListener(v -> {
        dialog.dismiss();
    });
}

/**
 *  提示不可取消
 */
public static void showNormalDialogb(Context context, String title,String contents, View.OnClickListener onClickListener) {

    // Same flow again with the dialog_ok_cancelb layout; only the resource differs, so changing
    // one variant does not change the others.
    MaterialDialog dialog = new MaterialDialog.Builder(context)
            .customView(R.layout.dialog_ok_cancelb, false)
            .show();
    dialog.setCancelable(false);//使点击外围和后退键 都不可以取消
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    TextView tvMessage = dialog.getCustomView().findViewById(R.id.tvMessage);
    TextView tvTitle = dialog.getCustomView().findViewById(R.id.tvTitle);
    Button btnConfirm = dialog.getCustomView().findViewById(R.id.btnConfirm);
    Button btnCancel = dialog.getCustomView().findViewById(R.id.btnCancel);
    tvMessage.setText(contents);
    tvTitle.setText(title);
    btnConfirm.setOnClickListener(v -> {
        if (onClickListener != null) onClickListener.onClick(v);
        dialog.dismiss();
    });
    btnCancel.setOnClickListener(v -> {
        dialog.dismiss();
    });
}
    /**
     * @param context
     * @param content
     * @param positiveText
     * @param negativeText
     * @param onClickListener
     */
    public static void showNormalDialog(Context context, String content, String positiveText, String negativeText, View.OnClickListener onClickListener) {

        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_ok_cancel, false)
                .show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tvMessage = dialog.getCustomView().findViewById(R.id.tvMessage);
        Button btnConfirm = dialog.getCustomView().findViewById(R.id.btnConfirm);
        Button btnCancel = dialog.getCustomView().findViewById(R.id.btnCancel);
        tvMessage.setText(content);
        // Null or empty labels leave the layout's default button text in place, e.g. passing ""
        // for positiveText keeps whatever dialog_ok_cancel defines.
        if (!TextUtils.isEmpty(positiveText)) btnConfirm.setText(positiveText);
        if (!TextUtils.isEmpty(negativeText)) btnCancel.setText(negativeText);
        btnConfirm.setOnClickListener(v -> {
            if (onClickListener != null) onClickListener.onClick(v);
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }


    /**
     * 头像框选中
     */
    public static void showNormalDialogss(Context context,String content,String dengli,String num,View.OnClickListener saveClickListener,View.OnClickListener subListener,View.OnClickListener addLisyener) {
        // Three callbacks with different roles: saveClickListener serves both closing controls,
        // while subListener and addLisyener serve the two stepper areas. num is written to
        // item_product_num only once here and never updated by this method.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_ok_cancel_tou, false)
                .show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tvMessage = dialog.getCustomView().findViewById(R.id.tvMessage);
        TextView tvdengli = dialog.getCustomView().findViewById(R.id.tvdengli);
        TextView tv_quxiao = dialog.getCustomView().findViewById(R.id.tv_quxiao);
        TextView item_product_num = dialog.getCustomView().findViewById(R.id.item_product_num);
        Button btnCancel = dialog.getCustomView().findViewById(R.id.btnCancel);
        LinearLayout item_btn_sub = dialog.getCustomView().findViewById(R.id.item_btn_sub);
        LinearLayout item_btn_add = dialog.getCustomView().findViewById(R.id.item_btn_add);
        tvMessage.setText(content);
        tvdengli.setText(dengli);
        item_product_num.setText(num);
        // btnCancel and tv_quxiao both run saveClickListener and then dismiss, so the caller can
        // only tell them apart through the View passed in.
        btnCancel.setOnClickListener(v -> {
            if (saveClickListener != null) saveClickListener.onClick(v);
            dialog.dismiss();
        });
        tv_quxiao.setOnClickListener(v -> {
            if (saveClickListener != null) saveClickListener.onClick(v);
            dialog.dismiss();
        });
        // Unlike the closing controls, the sub and add areas do not dismiss, so the dialog stays
        // open across repeated presses.
        item_btn_sub.setOnClickListener(v -> {
            if (subListener != null) subListener.onClick(v);
        });

        item_btn_add.setOnClickListener(v -> {
            if (addLisyener != null) addLisyener.onClick(v);
        });
    }

    /**
     * 教材包选中框
     */
    public static void showNormalDialogas(Context context,View.OnClickListener listener1,View.OnClickListener listener2) {
        // Mapping is crossed from the parameter order: listener1 goes to btnCancel and listener2
        // to btnConfirm, and both buttons dismiss after their listener.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_ok_jiaocai, false)
                .show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button btnConfirm = dialog.getCustomView().findViewById(R.id.btnConfirm);
        Button btnCancel = dialog.getCustomView().findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(v -> {
            if (listener1 != null) listener1.onClick(v);
            dialog.dismiss();
        });
        btnConfirm.setOnClickListener(v -> {
            if (listener2 != null) listener2.onClick(v);
            dialog.dismiss();
        });
    }

    /**
     * 消息弹窗
     *
     * @param context
     * @param message
     */
    public static void showMessageDialog(Context context, String message) {
        // Delegates with no dismiss listener.
        showMessageDialog(context, message, null);
    }

    /**
     * 消息弹窗
     *
     * @param context
     * @param message
     */
    public static void showMessageDialog(Context context, String message, DialogInterface.OnDismissListener dismissListener) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_message, false)
                .show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tvMessage = dialog.getCustomView().findViewById(R.id.tvMessage);
        Button btnConfirm = dialog.getCustomView().findViewById(R.id.btnConfirm);
        tvMessage.setText(message);
        // The listener fires for every way the dialog closes, whether by button, back key or
        // outside touch; passing null leaves no callback.
        dialog.setOnDismissListener(dismissListener);
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }
    /**
     * 消息弹窗
     *
     * @param context
     * @param message
     */
    public static void showMessageDialoga(Context context, String message, DialogInterface.OnDismissListener dismissListener) {
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_message, false)
                .show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tvMessage = dialog.getCustomView().findViewById(R.id.tvMessage);
        Button btnConfirm = dialog.getCustomView().findViewById(R.id.btnConfirm);
        tvMessage.setText(message);
        // Only outside touches are blocked; cancelability is not changed, so the back key can
        // still close the dialog and still triggers dismissListener.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnDismissListener(dismissListener);
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * 消息弹窗
     *
     * @param context
     * @param message
     */
    public static void showTitleMessageDialog(Context context, String title, String message) {
        // Delegates with no dismiss listener.
        showTitleMessageDialog(context, title, message, null);
    }

    /**
     * 消息弹窗
     *
     * @param context
     * @param message
     */
    public static void showTitleMessageDialog(Context context, String title, String message, DialogInterface.OnDismissListener dismissListener) {
        // Uses dialog_title_message, which must hold tvTitle, tvMessage and btnConfirm; the only
        // button just dismisses, so any follow-up work belongs in dismissListener.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_title_message, false)
                .show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tvTitle = dialog.getCustomView().findViewById(R.id.tvTitle);
        TextView tvMessage = dialog.getCustomView().findViewById(R.id.tvMessage);
        Button btnConfirm = dialog.getCustomView().findViewById(R.id.btnConfirm);
        tvTitle.setText(title);
        tvMessage.setText(message);
        dialog.setOnDismissListener(dismissListener);
        btnConfirm.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * 拨打电话
     *
     * @param phoneNumber
     */
    public static void showCallPhoneDialog(Context context, String phoneNumber) {
        // The root view is inflated here and passed to the builder, so the children are looked up
        // on rootView through ButterKnife.findById instead of getCustomView().
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_call_phone, null);
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(rootView, false)
                .show();
        assert dialog.getWindow() != null;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        Button cannel = ButterKnife.findById(rootView, R.id.btn_cannel);
        Button confirm = ButterKnife.findById(rootView, R.id.btn_confirm);
        TextView tvNum = ButterKnife.findById(rootView, R.id.tv_number);
        tvNum.setText(phoneNumber);
        // Cancel only dismisses; no call is placed.
        cannel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        confirm.setOnClickListener(v -> {
            // 有拨号权限时直接拨打该号码
            Intent phoneIntent = new Intent(Intent.ACTION_CALL);
            // The number is put after the tel: scheme as given, e.g. "123" becomes "tel:123"; it
            // is not reformatted or checked.
            phoneIntent.setData(Uri.parse("tel:" + phoneNumber));
            // Without the CALL_PHONE permission the click does nothing and the dialog stays open;
            // no permission request is made here.
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                context.startActivity(phoneIntent);
                dialog.dismiss();
            }
        });
    }

    /**
     * @param context
     * @param title
     * @param message
     * @param positiveText
     * @param negativeText
     * @param listener
     */
    public static void showNormalDialogWithTitle(Context context, String title, String message, String positiveText, String negativeText, View.OnClickListener listener) {
        // Titled version of the two-button dialog: empty labels keep the layout defaults, and only
        // confirm calls the listener.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .customView(R.layout.dialog_title_ok_cancel, false)
                .show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tvMessage = dialog.getCustomView().findViewById(R.id.tvMessage);
        TextView tvTitle = dialog.getCustomView().findViewById(R.id.tvTitle);
        Button btnConfirm = dialog.getCustomView().findViewById(R.id.btnConfirm);
        Button btnCancel = dialog.getCustomView().findViewById(R.id.btnCancel);
        tvTitle.setText(title);
        tvMessage.setText(message);
        if (!TextUtils.isEmpty(positiveText)) btnConfirm.setText(positiveText);
        if (!TextUtils.isEmpty(negativeText)) btnCancel.setText(negativeText);
        btnConfirm.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * @param context
     * @param title
     * @param message
     * @param positiveText
     * @param negativeText
     * @param listener
     */
    public static void showNormalDialogWithTitles(Context context, String title, String message, String positiveText, String negativeText, View.OnClickListener listener) {
        // Non-cancelable is set on the builder before show(), instead of by setCancelable
        // afterwards as the other non-cancelable variants do.
        MaterialDialog dialog = new MaterialDialog.Builder(context)
                .cancelable(false)
                .customView(R.layout.dialog_title_ok_cancel, false)
                .show();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        TextView tvMessage = dialog.getCustomView().findViewById(R.id.tvMessage);
        TextView tvTitle = dialog.getCustomView().findViewById(R.id.tvTitle);
        Button btnConfirm = dialog.getCustomView().findViewById(R.id.btnConfirm);
        Button btnCancel = dialog.getCustomView().findViewById(R.id.btnCancel);
        tvTitle.setText(title);
        tvMessage.setText(message);
        if (!TextUtils.isEmpty(positiveText)) btnConfirm.setText(positiveText);
        if (!TextUtils.isEmpty(negativeText)) btnCancel.setText(negativeText);
        btnConfirm.setOnClickListener(v -> {
            if (listener != null) listener.onClick(v);
            dialog.dismiss();
        });
        btnCancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    /**
     * 更新app版本弹窗
     *
     * @param context
     * @param versionInfo
     */
    public static DialogPlus showUpdateAppView(Context context, VersionInfo versionInfo, CommonCallBack commonCallBack) {
        // Stays null when context is null, so the method then returns null and shows nothing;
        // callers must handle that.
        DialogPlus dialog = null;
        if (context != null) {
            dialog = DialogPlus.newDialog(context).setContentHolder(new ViewHolder(R.layout.dialog_update_app))
                    .setBackgroundColorResId(R.color.transparent)
                    .setGravity(Gravity.CENTER)
                    .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setCancelable(versionInfo.getForces() == 1 ? false : true).create();
            View view = dialog.getHolderView();
            TextView contentText = view.findViewById(R.id.content_text);
            Button ensureBtn = view.findViewById(R.id.ensure_btn);
            // An empty description falls back to the fixed placeholder text, so the dialog body is
            // never blank.
            contentText.setText(StringUtil.isEmpty(versionInfo.getDescription()) ? "暂无更新内容" : versionInfo.getDescription());
            // dialog is reassigned above and is not effectively final, so this copy is what the
            // anonymous listener can capture.
            DialogPlus plus = dialog;
            ensureBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the callback runs; commonCallBack is called
                    // without a null check, so it must not be null.
                    plus.dismiss();
                    commonCallBack.getCallBack();
                }
            });
            // Shown only after the text and click handler are in place.
            plus.show();
        }
        // Returns the dialog so the caller can dismiss it later, or null if context was null.
        return dialog;
    }
}
