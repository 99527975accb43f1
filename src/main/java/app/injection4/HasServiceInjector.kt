package app.injection4

import com.bumptech.glide.module.AppGlideModule
import dagger.android.DispatchingAndroidInjector

/**
 * Exposes the dispatching injector used to inject the app's Glide module.
 */
interface HasServiceInjector {
    fun serviceInjector(): DispatchingAndroidInjector<AppGlideModule>
}
