package com.bumptech.glide;

import android.content.Context;

import com.zalneto.android.core.util.glide.SGlideModel;

import java.util.Collections;
import java.util.Set;

/**
 * Written by hand in place of Glide's annotation processor (not run in this build), as the
 * _ViewBinding classes are: Glide finds the app's SGlideModel only through this class.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final SGlideModel appGlideModule = new SGlideModel();

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        return Collections.emptySet();
    }
}
