package postdetail

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.binding.ContactSyncNotificationFunction
import app.binding.NikkeiViewFunction
import app.binding.PostDetailViewFunction
import app.feed.postitem.ContentContainer
import app.feed.postitem.PostButtonsHolder

/**
 * The content area of a Nikkei post item. The after-link content (linked account: articles) and the
 * before-link content (companies and the link button) are each built into it on first read.
 */
class NikkeiContentHolder(@JvmField val rootView: ViewGroup) {
    val afterLinkContent: Lazy<NikkeiLazyWrapper> = lazy { NikkeiLazyWrapper(rootView) }
    val beforeLinkContent: Lazy<PostButtonsHolder> = lazy { PostButtonsHolder(rootView) }
}

/** The after-link content of a Nikkei post item: the article list and the Nikkei logo. */
class NikkeiLazyWrapper(@JvmField val container: ViewGroup) : ContentContainer {
    val lazyView: Lazy<View> = lazy { NikkeiViewFunction(container, 5)() as View }
    val image: Lazy<View> = lazy { ContactSyncNotificationFunction(this, 4)() as View }
    private val articleList = lazy { PostDetailViewFunction(this, 4)() as LinearLayout }

    override val contentLayout: LinearLayout
        get() = articleList.value
}
