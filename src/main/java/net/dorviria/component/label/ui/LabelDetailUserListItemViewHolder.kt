/*
 * Adapts a detail row's view to the UserListItemDetailHolder interface, exposing each of its
 * subviews as a typed property. Each subview is supplied by its own provider or supplier built
 * from the row view, held in a LazyFactory holder and read through value. Every override casts
 * that value to the type the interface declares, so binding code works with the properties and
 * never searches the row itself.
 */
package net.dorviria.component.label.ui

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import lazyinit.LazyFactory
import net.dorviria.common.ui.views.DorviRiaView
import app.feed.postitem.CardImageProvider
import app.feed.postitem.ConnectCountViewProvider
import app.feed.postitem.ConnectTotalCountProvider
import app.feed.postitem.NetworkConnectUsersProvider
import app.feed.postitem.PreviewLinkNameProvider
import app.feed.postitem.UpdatedProfileElementsProvider
import app.feed.postitem.UpdatedProfilesCountProvider
import app.ui.aldanor.UserListItemHolder3 as UserListItemDetailHolder
import app.aldanor.PostItemViewSupplier
import app.ui.viewsupplier.AlertViewSupplier
import app.ui.viewsupplier.ItemViewSupplier2 as ItemTextViewSupplier
import app.ui.viewsupplier.ListViewSupplier

/**
 * The class adds no binding logic. Everything it does is read and cast the held views, so any
 * change to the row layout must keep each provider returning a view of the cast type.
 */
class LabelDetailUserListItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), UserListItemDetailHolder {
    /**
     * rootView backs the itemView override below, not the view passed to the constructor.
     */
    private val rootView = LazyFactory.create(ConnectCountViewProvider(1, itemView))
    private val nameTextView = LazyFactory.create(PreviewLinkNameProvider(1, itemView))
    private val primaryTextView = LazyFactory.create(PostItemViewSupplier(itemView, 4))
    private val departmentView = LazyFactory.create(UpdatedProfilesCountProvider(1, itemView))
    private val titleView = LazyFactory.create(UpdatedProfileElementsProvider(1, itemView))
    private val cardView = LazyFactory.create(CardImageProvider(1, itemView))
    private val avatarView = LazyFactory.create(ListViewSupplier(itemView, 5))
    private val secondaryTextView = LazyFactory.create(ItemTextViewSupplier(itemView, 4))
    private val tertiaryTextView = LazyFactory.create(AlertViewSupplier(itemView, 7))
    /**
     * detailView and footerView are public and not unwrapped. Callers receive the LazyFactory
     * holders and must read value and cast it themselves.
     */
    val detailView = LazyFactory.create(ConnectTotalCountProvider(1, itemView))
    val footerView = LazyFactory.create(NetworkConnectUsersProvider(1, itemView))

    /**
     * Each getter casts on every read. If a provider yields a view of another type, the read
     * throws ClassCastException.
     */
    override val companyNameView: TextView get() = primaryTextView.value as TextView
    override val userIconView: CircleImageView get() = avatarView.value as CircleImageView
    /**
     * The getter names differ from the fields they read: nameView reads nameTextView and
     * subtitleView reads tertiaryTextView.
     */
    override val nameView: TextView get() = nameTextView.value as TextView
    override val statusView: TextView get() = secondaryTextView.value as TextView
    override val department: TextView get() = departmentView.value as TextView
    override val title: TextView get() = titleView.value as TextView
    override val cardImageView: DorviRiaView get() = cardView.value as DorviRiaView
    override val subtitleView: TextView get() = tertiaryTextView.value as TextView
    /**
     * This shadows RecyclerView.ViewHolder.itemView. Code holding the interface type gets the view
     * from ConnectCountViewProvider rather than the row passed to the constructor.
     */
    override val itemView: View get() = rootView.value as View
}
