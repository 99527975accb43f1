/*
 * Wraps a post's action row. The outer field is built from the parent group, and itemHolder casts
 * its value to PostActionsItemHolder, whose fields reach the like, share, content and count views
 * of that row.
 */
package app.feed.postitem

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.aldanor.ActionAldaNor
import lazyinit.LazyFactory

class PostActionsHolder(view: ViewGroup) {
    @JvmField val actionsHolder = LazyFactory.create(ActionAldaNor(view, 2))

    class PostActionsItemHolder(view: View) {
        @JvmField val likeButton = LazyFactory.create(ConnectCountViewProvider(0, view))
        @JvmField val shareButton = LazyFactory.create(ConnectTotalCountProvider(0, view))
        @JvmField val contentLayoutLazy = LazyFactory.create(NetworkConnectUsersProvider(0, view))
        @JvmField val countText = LazyFactory.create(PreviewLinkNameProvider(0, view))

        // This getter casts on every read, so the view must be a LinearLayout or the read throws.
        val contentLayout: LinearLayout
            get() = contentLayoutLazy.value as LinearLayout
    }

    val itemHolder: PostActionsItemHolder
        get() = actionsHolder.value as PostActionsItemHolder
}
