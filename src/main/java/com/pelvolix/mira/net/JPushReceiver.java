/*
 * Receives JPush broadcast intents and branches on the action string. Registration IDs, custom
 * messages, notification arrivals, rich-push callbacks and connection changes are only logged, and
 * custom messages are also handed to processCustomMessage. A tapped notification is the only case
 * that starts activities: the push_type field in its EXTRA JSON chooses the screens, and attach_id
 * names the target item. Unknown actions are logged and otherwise ignored.
 */
package com.pelvolix.mira.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelvolix.mira.view.activity.AdWebViewActivity;
import com.pelvolix.mira.view.activity.ClassDetailsActivity;
import com.pelvolix.mira.view.activity.MainActivity;
import com.orhanobut.logger.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public class JPushReceiver extends BroadcastReceiver {
    private static final String TAG = "JPush";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        // Each branch calls equals on the constant rather than on the action, so a null action
        // matches nothing and falls through to the final logging branch.
        if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
            String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            Logger.d(TAG, "[MyReceiver] 接收Registration Id : " + regId);

        } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
            processCustomMessage(context, bundle);

        } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
            Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知");
            // getInt returns 0 when the extra is absent, so a logged ID of 0 can also mean that no
            // ID was supplied.
            int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
            Logger.d(TAG, "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

        } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
            Logger.d(TAG, "[MyReceiver] 用户点击打开了通知");
            // A missing EXTRA payload reads as an empty object, and a malformed one is caught and
            // replaced with one. optString then returns an empty string, which routes the tap to
            // the default branch that simply opens the app.
            JSONObject json = null;
            try {
                json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA", "{}"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (json == null) {
                json = new JSONObject();
            }
            // optString returns an empty string for a missing key, so only an exact "1", "2" or
            // "3" selects a dedicated screen and every other value opens the app normally.
            String push_type = json.optString("push_type");//跳转类型：
            String attach_id = json.optString("attach_id");
            // "1".equals(push_type) 对应广告通知
            if ("1".equals(push_type)) {
                MainActivity.startAction(context);
                AdWebViewActivity.startAction(context, attach_id, "", "4");
            }
            //2 课程通知
            else if ("2".equals(push_type)) {
                MainActivity.startAction(context);
                ClassDetailsActivity.startAction(context, attach_id);
            }
            //3 学习中心页面
            else if ("3".equals(push_type)) {
                MainActivity.startAction(context);
            } else {
                //打开程序
                Intent i = new Intent(context, MainActivity.class);
                // The whole push bundle, including the raw EXTRA string, is forwarded to
                // MainActivity as its extras.
                i.putExtras(bundle);
                // A receiver's context is not an Activity, so NEW_TASK is required for
                // startActivity, and CLEAR_TOP removes any activities stacked above an existing
                // MainActivity in that task.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            Logger.d(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

        } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
            // The extra defaults to false when it is missing, so an absent flag is logged as
            // disconnected.
            boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            Logger.w(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
        } else {
            Logger.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
        }
    }

    private void processCustomMessage(Context context, Bundle bundle) {
    }
}
