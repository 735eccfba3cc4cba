/*
 * Turns resource ids into content URIs, drawables and colors across Android versions, using an
 * injected Context, and picks a cache directory. generateProfileImageUri builds on getCacheDir, so
 * the temporary image URI it returns points into external cache when that exists and into internal
 * cache otherwise.
 */
package com.pelvolix.mira.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

import java.io.File;

import javax.inject.Inject;

public class ResourceHelper {
    private Context mContext;


    @Inject
    public ResourceHelper(Context context) {
        this.mContext = context;
    }

    public Uri getDrawableUri(@DrawableRes int id) {
        Resources resources = mContext.getResources();
        return Uri.parse(android.content.ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + resources.getResourcePackageName(id)
                + '/' + resources.getResourceTypeName(id)
                + '/' + resources.getResourceEntryName(id));
    }

    public Drawable getDrawable(@DrawableRes int id) {
        // Context.getDrawable exists from API 21, so older devices go through the deprecated
        // Resources.getDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            return mContext.getDrawable(id);
        }
        return mContext.getResources().getDrawable(id);
    }

    @SuppressWarnings("deprecation")
    public int getColor(@ColorRes int id) {
        // Context.getColor exists from API 23, so older devices use the deprecated
        // Resources.getColor, which is why the method suppresses deprecation warnings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return mContext.getColor(id);
        }
        return mContext.getResources().getColor(id);
    }

    /**
     * 缓存目录，优先使用外部缓存
     */
    public File getCacheDir() {

        // getExternalCacheDir returns null when external storage is unavailable, so internal cache
        // is the fallback.
        File dir = mContext.getExternalCacheDir();
        if (dir == null)
            dir = mContext.getCacheDir();
        return dir;
    }

    public Uri generateProfileImageUri() {
        File dir = getCacheDir();
        String fileName = "tmp_" + System.currentTimeMillis() + ".jpg";
        return Uri.fromFile(new File(dir.getPath(), fileName));
    }
}
