// Plain stand-in for the Tencent X5 document reader, which no registry serves: it shows the name of the file it is given.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;

public class TbsReaderView extends FrameLayout {
    private final TextView mFileView;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        mFileView = new TextView(context);
        mFileView.setGravity(Gravity.CENTER);
        addView(mFileView);
    }

    /** Any file with a type can be shown, as its name. */
    public boolean preOpen(String fileType, boolean isCheckOnly) {
        return !TextUtils.isEmpty(fileType);
    }

    public void openFile(Bundle bundle) {
        mFileView.setText(new File(bundle.getString("filePath")).getName());
    }

    public void onStop() {
    }

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }
}
