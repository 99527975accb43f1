package app.injection3

import dagger.android.AndroidInjector
import net.dorviria.component.upload_card.ui.capture.friendCard.quickscan.QuickScanFragment
import net.dorviria.net.glide.EightGlideModule

/**
 * Injector shared by two targets: id 0 is EightGlideModule, which loads images through the app's
 * authenticated HTTP client; any other id is QuickScanFragment.
 */
class EightGlideModuleSubcomponent(val appComponent: AppComponent, val id: Int) : AndroidInjector<Any> {
    override fun inject(instance: Any) {
        when (id) {
            0 -> (instance as EightGlideModule).provider = appComponent.apiHttpClientProvider.get()
            else -> (instance as QuickScanFragment).activityIntentResolver = appComponent.activityIntentResolverProvider.get()
        }
    }
}
