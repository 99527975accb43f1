/*
 * Wraps an already inflated post card view and exposes its parts through Lazy values that
 * LazyFactory builds from this holder. Most of these are cast to a concrete Lazy type when
 * created. Generic casts are unchecked, so a wrong view type only shows up as a ClassCastException
 * when the value is read.
 */
package app.feed.postitem

import android.view.View
import android.widget.TextView
import app.lazyinit.LazyFactory
import app.ui.aldanor.AldaNor2
import app.ui.aldanor.ProfileAldaNor
import app.aldanor.CommentAldaNorFunction
import app.aldanor.LazyAldaNor
import app.aldanor.LazyAldaNorWithDialog
import app.aldanor.MessageAldaNorFunction
import app.aldanor.ProfileAldaNorFunction
import app.aldanor.SubMessageAldaNorFunction

class PostCardHolder(val view: View) {
    val itemView: View get() = view
    val rootView: View get() = view
    val contentLayout = LazyFactory.create(AldaNor2(this, 2)) as Lazy<View>
    val subtitleLookup = LazyFactory.create(ProfileAldaNorFunction(this, 1))
    val titleLookup = LazyFactory.create(SubMessageAldaNorFunction(this, 1))
    val pinnedView = LazyFactory.create(promotion.AldaNor(this, 2)) as Lazy<TextView>
    val titleView = LazyFactory.create(MessageAldaNorFunction(this, 1)) as Lazy<TextView>
    val commentCountView = LazyFactory.create(CommentAldaNorFunction(this, 1)) as Lazy<TextView>
    val sharedCountView = LazyFactory.create(LazyAldaNor(this, 2)) as Lazy<TextView>
    val bottomView = LazyFactory.create(LazyAldaNorWithDialog(this, 2)) as Lazy<View>
    val commentRowView = LazyFactory.create(ProfileAldaNor(this, 3)) as Lazy<View>

    /**
     * Both getters read the lookup's value and cast it on every access, so a mismatched view type
     * fails here.
     */
    val title: TextView get() = titleLookup.value as TextView
    val subtitle: TextView get() = subtitleLookup.value as TextView
}
