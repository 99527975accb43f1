package app.feed.postitem

import android.view.View
import android.widget.TextView
import app.lazyinit.LazyFactory
import app.postcard.PostCardAldaNor
import app.ui.aldanor.HeaderAldaNor
import app.ui.aldanor.ProfileAldaNor
import app.aldanor.CommentAldaNorFunction
import app.aldanor.LazyAldaNor
import app.aldanor.LazyAldaNorWithDialog
import app.aldanor.MessageAldaNorFunction
import app.aldanor.ProfileAldaNorFunction
import app.aldanor.SubMessageAldaNorFunction

/**
 * view is passed in, not inflated here, so the caller decides which layout this holder wraps.
 */
class PostCardHolder(val view: View) {
    val headerLookup = LazyFactory.create(HeaderAldaNor(this, 2))
    val subtitleLookup = LazyFactory.create(ProfileAldaNorFunction(this, 1))
    val titleLookup = LazyFactory.create(SubMessageAldaNorFunction(this, 1))
    val aldaNor = LazyFactory.create(PostCardAldaNor(this, 2))
    val messageLookup = LazyFactory.create(MessageAldaNorFunction(this, 1))
    val commentLookup = LazyFactory.create(CommentAldaNorFunction(this, 1))
    val lazyLookup = LazyFactory.create(LazyAldaNor(this, 2))
    val dialogLookup = LazyFactory.create(LazyAldaNorWithDialog(this, 2))
    val profileLookup = LazyFactory.create(ProfileAldaNor(this, 3))

    /**
     * The cast throws if the lookup yields null or a non-TextView. getSubtitle behaves the same
     * way.
     */
    fun getTitle(): TextView = titleLookup.value as TextView
    fun getSubtitle(): TextView = subtitleLookup.value as TextView
}
