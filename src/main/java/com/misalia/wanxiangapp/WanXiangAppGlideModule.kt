/*
 * Configures Glide for the app. Disk-cached images live in the app's internal cache directory
 * under a size cap, and network images load through the OkHttp client returned by RetrofitManager.
 */
package com.misalia.wanxiangapp

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.misalia.wanxiangapp.net.RetrofitManager
import java.io.InputStream

@GlideModule
class WanXiangAppGlideModule : AppGlideModule() {
        //设置图片缓存全局大小限制为100MB
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // 1024L*1024*100 is 104,857,600 bytes, i.e. 100 MB.
        builder.setDiskCache(
            InternalCacheDiskCacheFactory(context, 1024L*1024*100))
    }

    /**
     * 网络图片通过RetrofitManager提供的OkHttp客户端加载
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        // replace swaps Glide's default GlideUrl-to-InputStream loader rather than adding a second
        // candidate.
        registry.replace(GlideUrl::class.java,InputStream::class.java,
        OkHttpUrlLoader.Factory(RetrofitManager.getOkHttpClient()))
    }

}
