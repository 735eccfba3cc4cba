package com.pelvolix.framework.di.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide module without custom configuration.
 */
@GlideModule
public final class ExAppGlideModule extends AppGlideModule {
}
