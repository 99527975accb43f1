package viewfinder

import android.view.View
import net.dorviria.common.ui.views.BannerProgressWebView

/** Lazily looks up the banner of the web view [target] (index 1): the view with its bannerResId, or null. */
class BannerViewFinder(private val target: Any, private val index: Int) : () -> View? {
    override fun invoke(): View? {
        val webView = target as BannerProgressWebView
        return webView.rootView.findViewById(webView.bannerResId)
    }
}
