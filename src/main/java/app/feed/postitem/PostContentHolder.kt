/*
 * Gathers the views of an event-style post card for EventDetailViewHolder. The root FrameLayout is
 * kept as given, and every other part is a LazyFactory field built from this holder. Those parts
 * are reached either through typed getters that cast the value or through Lazy aliases that expose
 * a field under a second name. The one step done during construction adds a horizontal padding
 * decoration to the participant list, which makes that field resolve before the constructor
 * returns.
 */
package app.feed.postitem

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityViewSupplier
import app.binding.ViewHolderSupplier
import app.dispatch.ViewFinderFunction
import app.dispatch.ViewResolverFunction
import app.onair.eventdetail.EventDetailViewHolder
import net.dorviria.R
import app.personDetail.ralriNex.LazyViewGetter
import app.ui.views.AldaNor
import app.aldanor.ContentViewProvider
import app.aldanor.HeaderAldaNorFunction
import app.aldanor.PostAldaNorFunction
import app.aldanor.ViewFinderCommentSupplier
import app.aldanor.ViewFinderEventSupplier
import app.aldanor.ViewFinderMultiSupplier
import app.aldanor.ViewFinderSupplier
import lazyinit.LazyFactory
import net.dorviria.common.ui.decoration.HorizontalPaddingDecoration
import ui.lambdas.ActionThunk

class PostContentHolder constructor(view: FrameLayout) : EventDetailViewHolder {
    @JvmField val rootLayoutView: FrameLayout = view
    @JvmField val containerLayoutLazy = LazyFactory.create(ContentViewProvider(this, 1))
    @JvmField val headerLazy = LazyFactory.create(HeaderAldaNorFunction(this, 1))
    /**
     * Finds event_date inside containerLayout, so if the container value is null, the !! throws
     * NullPointerException when this is first read.
     */
    @JvmField val dateTextLazy = LazyFactory.create { containerLayout!!.findViewById<TextView>(R.id.event_date) }
    @JvmField val titleLazy = LazyFactory.create(LazyViewGetter(this, 4))
    @JvmField val participantListLazy = LazyFactory.create(AldaNor(this, 2))
    @JvmField val imageViewLazy = LazyFactory.create(ViewFinderSupplier(this, 1))
    @JvmField val imageContainerLazy = LazyFactory.create(ViewFinderMultiSupplier(this, 2))
    @JvmField val activityLazy = LazyFactory.create(ActivityViewSupplier(this, 2))
    @JvmField val holderLazy = LazyFactory.create(ViewHolderSupplier(this, 2))
    @JvmField val actionLazy = LazyFactory.create(ActionThunk(this, 2))
    @JvmField val commentLazy = LazyFactory.create(ViewFinderCommentSupplier(this, 1))
    @JvmField val eventLazy = LazyFactory.create(ViewFinderEventSupplier(this, 1))
    @JvmField val postLazy = LazyFactory.create(PostAldaNorFunction(this, 1))
    @JvmField val finderLazy = LazyFactory.create(ViewFinderFunction(this, 2))
    @JvmField val resolverLazy = LazyFactory.create(ViewResolverFunction(this, 2))

    /**
     * This is an unchecked cast of the container field so it can be handed out as Lazy<View>, and
     * ogpLayout returns the very same object.
     */
    @Suppress("UNCHECKED_CAST")
    val contentLayout: Lazy<View> get() = containerLayoutLazy as Lazy<View>
    val ogpLayout: Lazy<View> get() = contentLayout

    // The parts EventPostItemBinder2 binds, under the names it reads them by.
    val borderBottom: Lazy<View> get() = holderLazy as Lazy<View>
    /**
     * These alias casts are unchecked, so a mismatched type fails only later, where the value is
     * used as a TextView or View.
     */
    val fixedParticipantTitle: Lazy<TextView> get() = actionLazy as Lazy<TextView>
    val commentCount: Lazy<TextView> get() = commentLazy as Lazy<TextView>
    val previewView: Lazy<View> get() = eventLazy as Lazy<View>
    val errorView: Lazy<View> get() = postLazy as Lazy<View>
    val loadingView: Lazy<View> get() = finderLazy as Lazy<View>
    val errorText: Lazy<TextView> get() = resolverLazy as Lazy<TextView>
    val likeButton: Lazy<View> get() = activityLazy as Lazy<View>

    // The image container sits directly inside the root ConstraintLayout.
    override val rootLayout: ConstraintLayout
        get() = imageContainer.parent as ConstraintLayout

    /**
     * This is a nullable cast, so a null value passes through here, but the !! in dateTextLazy
     * throws on it.
     */
    val containerLayout: ConstraintLayout?
        get() = containerLayoutLazy.value as ConstraintLayout?

    init {
        // Reading participantList here resolves participantListLazy during construction. This
        // works because that field is declared above the init block and Kotlin runs initializers
        // in order; if the field were declared below, it would still be null here and the read
        // would throw.
        val participantRv = participantList
        // The decoration is added once per holder, because RecyclerView appends each decoration it
        // is given, and repeating this on every bind would stack the padding.
        participantRv.addItemDecoration(HorizontalPaddingDecoration(view.context, 16))
    }

    override val imageContainer: LinearLayout
        get() = imageContainerLazy.value as LinearLayout

    override val participantList: RecyclerView
        get() = participantListLazy.value as RecyclerView

    override val title: TextView
        get() = titleLazy.value as TextView

    override val dateText: TextView
        get() = dateTextLazy.value as TextView

    override val imageView: ImageView
        get() = imageViewLazy.value as ImageView
}
