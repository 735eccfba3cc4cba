package com.pelvolix.framework.di.glide;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide module without custom configuration.
 */
public final class ExAppGlideModule extends AppGlideModule {
}
