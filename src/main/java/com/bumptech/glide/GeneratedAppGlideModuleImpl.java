/*
 * Forwards Glide's setup hooks to a single WanXiangAppGlideModule: applyOptions,
 * registerComponents and the manifest flag all go to it. No modules are excluded. The request
 * manager factory makes Glide.with return AppRequestManager instances. The class sits in the
 * com.bumptech.glide package because the hooks it overrides there are package-private.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.misalia.wanxiangapp.WanXiangAppGlideModule;

import java.util.Collections;
import java.util.Set;

import app.glide.AppRequestManager;

/**
 * What Glide's annotation processor writes for the app's module (the build runs no annotation
 * processors): Glide finds this class by its name, applies WanXiangAppGlideModule through it and
 * makes its request managers AppRequestManagers, as ImageLoader's callers take them.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final WanXiangAppGlideModule appGlideModule = new WanXiangAppGlideModule();

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }

    @NonNull
    @Override
    Set<Class<?>> getExcludedModuleClasses() {
        // An empty set means no other Glide module is excluded.
        return Collections.emptySet();
    }

    @Override
    com.bumptech.glide.manager.RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        // AppRequestManager's constructor must take the parameters of RequestManagerFactory.build,
        // namely Glide, Lifecycle, RequestManagerTreeNode and Context.
        return AppRequestManager::new;
    }
}
