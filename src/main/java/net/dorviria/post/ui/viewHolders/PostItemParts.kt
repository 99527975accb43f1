package net.dorviria.post.ui.viewHolders

import app.cardimage.ViewExtensions
import app.feed.postitem.ActionBar2
import app.feed.postitem.ContentContainer

interface PostItemParts {
    fun getHeaderPart(): ContentContainer
    fun getLayoutPart(): ActionBar2

    object Visibility {
        /**
         * Shows the header part's layout when [visible] is true; otherwise shows the layout part's views.
         */
        @JvmStatic
        fun setPartsVisible(parts: PostItemParts, visible: Boolean) {
            val layoutPart = parts.getLayoutPart()
            // The two sides always take opposite states: true shows only the header content, false
            // shows the layout part's content and share button.
            ViewExtensions.setVisibleOrGone(layoutPart.contentLayout, !visible)
            ViewExtensions.setVisibleOrGone(layoutPart.shareButton, !visible)
            ViewExtensions.setVisibleOrGone(parts.getHeaderPart().contentLayout, visible)
        }
    }
}
