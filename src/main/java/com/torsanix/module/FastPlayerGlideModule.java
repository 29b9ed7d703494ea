package com.torsanix.module;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module: Glide's annotation processor writes GlideApp from it.
 */
@GlideModule
public final class FastPlayerGlideModule extends AppGlideModule {
}
