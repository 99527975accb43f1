package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import lazy.LazyFactory
import net.dorviria.R

/**
 * imageView and textView are plain View lookups under R.id.image and R.id.text_view, so callers
 * must cast before using widget methods.
 */
class PastCardAddPostItemViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val mixedView = LazyFactory.create { itemView.findViewById<View>(R.id.mixed) }
    @JvmField val photoSurveyView = LazyFactory.create { itemView.findViewById<View>(R.id.photo_survey) }
    @JvmField val imageView = LazyFactory.create { itemView.findViewById<View>(R.id.image) }
    @JvmField val actionBarView = LazyFactory.create { itemView.findViewById<View>(R.id.action_bar) }
    @JvmField val textView = LazyFactory.create { itemView.findViewById<View>(R.id.text_view) }
    @JvmField val wrapperView = LazyFactory.create { itemView.findViewById<View>(R.id.wrapper) }
}
