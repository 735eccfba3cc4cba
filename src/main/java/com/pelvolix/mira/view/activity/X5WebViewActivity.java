/*
 * Shows a local document inside a full-screen Tencent X5 reader view. startAction passes an id and
 * a file extension, and initialize reads them back and builds the reader. displayFile then opens
 * external storage /mira/<id>.<extension>. When the reader cannot open that extension, getX5
 * initialises the X5 environment and its callback calls displayFile again.
 */
package com.pelvolix.mira.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.pelvolix.framework.view.activity.BaseActivity;
import com.pelvolix.mira.R;
import com.pelvolix.mira.util.OnNoDoubleClickListener;
import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.TbsReaderView;

public class X5WebViewActivity extends BaseActivity {

    @BindView(R.id.back_text)
    LinearLayout backText;
    @BindView(R.id.rl_x5)
    RelativeLayout rl_x5;
    TbsReaderView tbsReaderView;
    private String type;


    private String appoint_id;


    /**
     * The new-task and clear-top flags let this start from a non-activity context and drop screens
     * above an existing instance of this activity.
     */
    public static void startAction(Context mContext, String appoint_id, String type) {
        Intent intent = new Intent(mContext, X5WebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("appoint_id", appoint_id);
        intent.putExtra("type", type);
        mContext.startActivity(intent);
    }

    @Override
    protected void createContentView(Bundle savedInstanceState) {
        SetStatusBarColor(Color.parseColor("#FFFFFF"));
        setContentView(R.layout.act_webviews);
    }

    @Override
    public void initialize(Bundle savedInstanceState) {
        backText.setVisibility(View.GONE);
        // The callback ignores every action the reader reports.
        TbsReaderView.ReaderCallback readerCallback = new TbsReaderView.ReaderCallback() {
            @Override
            public void onCallBackAction(Integer integer, Object o, Object o1) {

            }
        };
        tbsReaderView = new TbsReaderView(this, readerCallback);
        // The reader fills the rl_x5 container in both directions.
        rl_x5.addView(tbsReaderView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        backText.setOnClickListener(new OnNoDoubleClickListener() {
            @Override
            protected void onNoDoubleClick(View v) {
                finish();
            }
        });
        // The extras are read before displayFile because it builds the path and the preOpen check
        // from them.
        type = getIntent().getStringExtra("type");
        appoint_id = getIntent().getStringExtra("appoint_id");

        displayFile();
    }


    private void displayFile() {
        Bundle localBundle = new Bundle();
        // With appoint_id "12" and type "pdf", the path is the external storage root followed by
        // /mira/12.pdf; tempPath is that root alone.
        localBundle.putString("filePath", Environment.getExternalStorageDirectory() + "/mira/" + appoint_id + "." + type);
        localBundle.putString("tempPath", Environment.getExternalStorageDirectory().getPath());
        // preOpen checks whether the reader supports this extension, and only then is the file
        // opened.
        boolean result = tbsReaderView.preOpen(type, false);
        if (result) {
            Log.e("aaaa", "教材可以打开: " + result);
            tbsReaderView.openFile(localBundle);
        } else {
            getX5();
            Log.e("aaaa", "教材不可以打开: " + result);

        }

    }

    /**
     * The callback runs displayFile after the view init finishes whatever isX5Core reports.
     */
    private void getX5() {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5内核初始化完成的回调
                Log.e("aaaa", " classX5初始化成功 " + isX5Core);
                displayFile();

            }

            // This callback only logs; the retry of displayFile happens in onViewInitFinished.
            @Override
            public void onCoreInitFinished() {
                Log.e("aaaa", " classappX5初始化失败");
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(), cb);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // tbsReaderView is created in initialize, so this assumes initialize has run.
        tbsReaderView.onStop();
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
