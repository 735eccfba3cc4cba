/*
 * Downloads a URL to a local file through a shared xUtils HttpUtils and passes progress and result
 * on to a FileDownInterface listener. getInstance builds the single DownFileUtil together with the
 * static HttpUtils that downFile uses, and the instance keeps the handler of the newest download
 * for cancelFileDown. downLoads builds on this. After a network check and a URL check it saves an
 * image as a .jpg under DCIM/Camera, shows a toast on success and broadcasts a media-scan request
 * for the new file.
 */
package com.pelvolix.mira.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.pelvolix.framework.Presenter.NetWorkUtils;
import com.pelvolix.framework.util.FileUtil;
import com.pelvolix.framework.util.LogUtils;
import com.pelvolix.framework.util.StringUtil;
import com.pelvolix.framework.util.ToastUitl;
import com.pelvolix.mira.R;
import com.mob.tools.utils.Strings;

import java.io.File;

public class DownFileUtil {

    /**
     * Shared by every download. It is assigned only in initHttpUtils, which getInstance calls when
     * it creates the instance, so downFile expects its object to have come from getInstance.
     */
    static HttpUtils httpUtils = null;
    private static DownFileUtil instance;
    String TAG = "XUtilsDownFileUtil";
    HttpHandler handler = null;

    public static DownFileUtil getInstance() {
        // The instance and the HttpUtils are created together on the first call, and later calls
        // return that same instance.
        if (instance == null) {
            synchronized (DownFileUtil.class) {
                instance = new DownFileUtil();
                initHttpUtils();
            }

        }
        return instance;
    }

    private static void initHttpUtils() {
        httpUtils = new HttpUtils();
    }

    /**
     * 下载文件
     *
     * @param uri      下载地址
     * @param filePath 文件保存路径
     */
    public void downFile(String uri, String filePath, final FileDownInterface fileDownInterface) {

        // The two flags are passed to xUtils as auto-resume and auto-rename. With rename off the
        // file lands at filePath as given. Starting a new download replaces handler, so
        // cancelFileDown then reaches only this latest one; a finished download cancels its own.
        final HttpHandler[] own = new HttpHandler[1];
        // The one-element array lets the anonymous callback reach the handler returned by this
        // same download call, since a captured local variable cannot be assigned after the
        // callback is built.
        handler = own[0] = httpUtils.download(uri, filePath, true, false, new RequestCallBack<File>() {
            @Override
            public void onStart() {
                LogUtils.loge("onStart");
                fileDownInterface.start();
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                LogUtils.loge("onLoading total " + total + "current" + current + "isUploading" + isUploading);
                fileDownInterface.onLoading(total, current, isUploading);

            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                LogUtils.loge("onSuccess " + responseInfo.result.getAbsolutePath());
                // The listener receives the File that xUtils wrote, which with renaming off is the
                // file at filePath.
                fileDownInterface.onSuccess(responseInfo.result);
                own[0].cancel();

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                LogUtils.loge("onFailure " + msg);

                // The HttpException object is dropped here, and only the message text reaches the
                // listener.
                fileDownInterface.onFailure(msg);
                own[0].cancel();

            }
        });

    }

    /**
     * 取消下载文件
     */
    public void cancelFileDown() {
        // Nothing happens before any download has started, because handler stays null until
        // downFile assigns it.
        if (handler != null) {
            handler.cancel();
        }
    }

    /**
     * 下载文件接口
     */
    public interface FileDownInterface {
        void start();

        void onLoading(long total, long current, boolean isUploading);

        void onSuccess(File result);

        void onFailure(String e);
    }

    /**
     * 下载图片方法
     *
     * @param context
     * @param url     图片的网络地址
     * @param iamgeId 图片的名称
     */
    public static void downLoads(final Context context, String url, String iamgeId) {

        // Each check fails with a toast and an early return, so no download starts without a
        // connection or with a null or empty URL.
        if (!NetWorkUtils.isNetConnected(context)) {
            ToastUitl.showShort(Strings.getString(R.string.no_net));
            return;
        }
        if (StringUtil.isEmpty(url)) {
            ToastUitl.showShort("下载链接不能为空");
            return;
        }

        // For example, iamgeId "a1" gives <external storage root>/DCIM/Camera/a1.jpg, so the same
        // id always maps to the same file.
        String path = Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + iamgeId + ".jpg";
        // An earlier image at this fixed path is removed first so that the new download replaces
        // it.
        if (FileUtil.fileIsExists(path)) {
            FileUtil.deleteFile(path);
        }
        getInstance().downFile(url, path, new FileDownInterface() {
            @Override
            public void start() {

            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {

            }

            @Override
            public void onSuccess(File result) {
                ToastUitl.showShort("图片保存成功");
                // Asks the media scanner to index the saved image so gallery apps can list it; the
                // captured context is used only here.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(result);
                intent.setData(uri);
                context.sendBroadcast(intent);

            }

            @Override
            public void onFailure(String e) {
                // Failures are only logged, and unlike the checks above the user sees no toast.
                Log.e("asd", e);
            }
        });


    }

}
