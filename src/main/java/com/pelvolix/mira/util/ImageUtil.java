package com.pelvolix.mira.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.compress.Luban;
import com.pelvolix.mira.R;

import java.io.File;
import java.io.IOException;

public class ImageUtil {

    /**
     * Shows an avatar from its URL, with the default head while loading or when it fails.
     */
    public static void touxiang(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(R.mipmap.tou_zhan).error(R.mipmap.tou_zhan).dontAnimate())
                .into(imageView);
    }

    /**
     * Compresses a picture and hands back the compressed file's path, or the original path if
     * compression fails.
     */
    public static void lubanPic(Context context, String path, FileCallBack callBack) {
        String result = path;
        try {
            File file = Luban.with(context).get(path);
            if (file != null) {
                result = file.getAbsolutePath();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        callBack.getCallBack(result);
    }
}
