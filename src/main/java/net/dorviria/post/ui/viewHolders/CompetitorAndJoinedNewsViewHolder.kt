/*
 * Holds the views of one competitor or joined-news post, inside the itemView inflated by the base
 * class from post_item_frame. Every lookup is wrapped in LazyFactory. Two typed getters unwrap the
 * container and card text lookups. The header and message parts sit in public wrappers with typed
 * getters on top.
 */
package net.dorviria.post.ui.viewHolders

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import lazy.LazyFactory
import net.dorviria.R
import app.aldanor.HeaderAldaNorFunction
import app.feed.postitem.PostQuoteHolder
import app.feed.postitem.PostTagsHolder

class CompetitorAndJoinedNewsViewHolder(viewGroup: ViewGroup) : PostItemViewHolder(viewGroup) {
    @JvmField val headerView = LazyFactory.create { itemView.findViewById<View>(R.id.header) }
    @JvmField val messageView = LazyFactory.create { itemView.findViewById<View>(R.id.message) }
    @JvmField val reactionView = LazyFactory.create { itemView.findViewById<View>(R.id.reaction_view) }
    @JvmField val messageContainerView = LazyFactory.create { itemView.findViewById<LinearLayout>(R.id.message_container) }
    @JvmField val cardTextView = LazyFactory.create { itemView.findViewById<TextView>(R.id.card_text) }
    /**
     * Has no field of its own and reads through the wrapper on every call.
     */
    val linearLayout: LinearLayout get() = messageContainerView.value
    val textView: TextView get() = cardTextView.value

    // The header and message parts, each built on first read; the binders read them under both names.
    @JvmField val lazyView1 = LazyFactory.create { HeaderAldaNorFunction(this, 0)() as PostTagsHolder }
    @JvmField val lazyView2 = LazyFactory.create { PostQuoteHolder(itemView.findViewById(R.id.message_area)) }
    /**
     * Returns the wrapper's value rather than the wrapper, so callers of serviceHeader and
     * lazyView1 share one header part.
     */
    val serviceHeader: PostTagsHolder get() = lazyView1.value
    val message: PostQuoteHolder get() = lazyView2.value
}
