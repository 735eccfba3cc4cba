package com.pelvolix.mira.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.compress.Luban;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelvolix.mira.R;

import java.io.File;
import java.io.IOException;
import java.util.Collections;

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
            result = compress(context, path).getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
        callBack.getCallBack(result);
    }

    /**
     * The compressed copy of a picture file. The served Luban compresses LocalMedia items only, and
     * would hand small files to the media store, so every size is compressed.
     */
    public static File compress(Context context, String path) throws IOException {
        LocalMedia media = new LocalMedia();
        media.setPath(path);
        media.setRealPath(path);
        media.setMimeType("image/jpeg");
        try {
            return new File(Luban.with(context).ignoreBy(0).loadMediaData(Collections.singletonList(media)).get().get(0).getCompressPath());
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
