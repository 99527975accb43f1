package net.dorviria.net.glide

import android.content.Context
import app.device.info.InterceptedHttpClient
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.module.AppGlideModule
import imaging.GlideImageSizeInterceptor
import javax.inject.Inject
import app.injection4.HasServiceInjector
import okhttp3.OkHttpClient

class EightGlideModule : AppGlideModule() {
    /**
     * The application context must implement HasServiceInjector or this cast throws; injection
     * must run first, since the lateinit provider is read right below.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        (context.applicationContext as HasServiceInjector).serviceInjector().inject(this)
        // 注入されたクライアントにインターセプターを追加したクライアントで画像を取得する
        val builder: OkHttpClient.Builder = provider.client.newBuilder()
        builder.addInterceptor(GlideImageSizeInterceptor())
        val client = builder.build()
        registry.replace(com.bumptech.glide.load.model.GlideUrl::class.java, java.io.InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }

    @Inject
    internal lateinit var provider: InterceptedHttpClient
}
