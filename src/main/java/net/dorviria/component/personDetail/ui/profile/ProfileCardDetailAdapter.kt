/*
 * Turns the ProfileItem list from the menu item store into typed rows. The list starts from the
 * store's current value, and each later emission is assigned to items through ListDiffDelegate
 * with ProfileCardListItemDiffCallback. This adapter's rows use view types 0 to 5, the ViewType
 * ordinals. A post row gets the post adapter's own type plus the number of ViewType entries, so
 * the two ranges cannot collide, and onCreateViewHolder maps back by subtracting that number.
 * Clicks are routed to the injected binders, which call the hosting screen. The store subscription
 * lives in the adapter's DisposableGroup until the owner calls dispose.
 */
package net.dorviria.component.personDetail.ui.profile

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.AppUiUtils
import app.personDetail.cards.PagerViewHolder
import app.persondetail.CardDetailItem
import app.persondetail.FollowState
import app.persondetail.MenuItemListFlow
import app.persondetail.ProfileItem
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import net.dorviria.R
import net.dorviria.common.ui.personDetail.ProfileCardDetailCardListBinder
import net.dorviria.component.myPage.ui.settings.ItemClickListener
import net.dorviria.post.ui.PostItemsAdapter
import person.detail.actions.ClickHandler
import person.detail.actions.FollowHolder
import person.detail.actions.MutualAcquaintanceHolder
import person.detail.actions.PersonDetailDependencies
import views.ListDiffDelegate

/**
 * The rows of another user's profile card detail: the profile header, the mutual acquaintances, the card count and
 * pager, and the person's posts under a header with the follow button. Post rows are drawn by [postItemsAdapter],
 * whose view types follow this adapter's own.
 */
internal class ProfileCardDetailAdapter(
    store: MenuItemListFlow,
    private val profileCardDetailHeaderBinder: PersonDetailDependencies,
    private val mutualAcquaintanceBinder: MutualAcquaintanceHolder,
    private val profileCardDetailCardListBinder: ProfileCardDetailCardListBinder,
    private val postHeaderBinder: FollowHolder,
    private val postItemsAdapter: PostItemsAdapter,
    private val context: Context,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer by DisposableGroup() {

    /**
     * Seeded with store.value so the first layout has rows before the first emission.
     */
    private var items: List<ProfileItem> by ListDiffDelegate<ProfileCardDetailAdapter, ProfileItem>(this, ProfileCardListItemDiffCallback(), store.value)

    init {
        // Added to the DisposableGroup so that dispose() ends the subscription.
        add(store.observe().subscribe { items = it })
    }

    override fun getItemCount(): Int = items.size

    /**
     * For example, ViewType has 6 entries, so a post that resolves to type 2 gets view type 8.
     * onCreateViewHolder finds no ViewType entry at 8 and asks the post adapter for type 8 − 6 =
     * 2.
     */
    override fun getItemViewType(position: Int): Int = when (val item = items[position]) {
        is ProfileItem.ProfileCardHeaderItem -> ViewType.HEADER.ordinal
        is ProfileItem.MutualAcquaintanceItem -> ViewType.MUTUAL_ACQUAINTANCE.ordinal
        is ProfileItem.CardCountItem -> ViewType.CARD_COUNT.ordinal
        is ProfileItem.CardListItem -> ViewType.CARD_LIST.ordinal
        is ProfileItem.PostHeaderItem -> ViewType.POST_HEADER.ordinal
        is ProfileItem.PostEmptyItem -> ViewType.POST_EMPTY.ordinal
        is ProfileItem.PostContentItem -> PostItemsAdapter.PostItemType.resolve(item.item.item).toIntValue() + ViewType.entries.size
        else -> throw IllegalStateException("not a row of this screen: $item")
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (ViewType.entries.getOrNull(viewType)) {
            ViewType.HEADER -> ProfileCardDetailViewHolder.Header(parent)
            ViewType.MUTUAL_ACQUAINTANCE -> ProfileCardDetailViewHolder.MutualAcquaintance(parent)
            ViewType.CARD_COUNT -> ProfileCardDetailViewHolder.CardCount(parent)
            ViewType.CARD_LIST -> ProfileCardDetailViewHolder.CardList(parent)
            ViewType.POST_HEADER -> ProfileCardDetailViewHolder.PostHeader(parent)
            // The empty timeline has fixed content, set up once here, as my page's.
            ViewType.POST_EMPTY -> ProfileCardDetailViewHolder.PostEmpty(
                AppUiUtils.inflateView(parent, R.layout.recycler_view_empty_view_layout, false)
            ).apply {
                itemView.setBackgroundColor(ContextCompat.getColor(context, CardDetailItem.TimelineItem.TimelineEmpty.emptyColorResId))
                itemView.findViewById<ImageView>(R.id.empty_image).setImageResource(CardDetailItem.TimelineItem.TimelineEmpty.emptyIconResId)
                itemView.findViewById<TextView>(R.id.empty_text).setText(CardDetailItem.TimelineItem.TimelineEmpty.emptyTitleResId)
            }
            null -> ProfileCardDetailViewHolder.Post(postItemsAdapter.createPostItemViewHolder(parent, viewType - ViewType.entries.size))
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = items[position]) {
            is ProfileItem.ProfileCardHeaderItem -> bindHeader(holder as ProfileCardDetailViewHolder.Header, item)
            is ProfileItem.MutualAcquaintanceItem -> (holder as ProfileCardDetailViewHolder.MutualAcquaintance).button.apply {
                // The total count is passed as a string argument to the suggestion title.
                text = context.getString(R.string.people_details_mutual_acquaintance_suggest_title, item.totalCount.toString())
                setOnClickListener(ItemClickListener(1, item, mutualAcquaintanceBinder))
            }
            is ProfileItem.CardCountItem -> (holder as ProfileCardDetailViewHolder.CardCount).countText.text =
                AppUiUtils.getQuantityText(context, R.plurals.people_details_card_list_count_message, item.count)
            is ProfileItem.CardListItem -> profileCardDetailCardListBinder.bind(holder as PagerViewHolder, item.item)
            is ProfileItem.PostHeaderItem -> bindPostHeader(holder as ProfileCardDetailViewHolder.PostHeader, item.item)
            is ProfileItem.PostContentItem -> postItemsAdapter.bindPostItem((holder as ProfileCardDetailViewHolder.Post).postItemViewHolder, item.item.item)
            else -> Unit
        }
    }

    private fun bindHeader(header: ProfileCardDetailViewHolder.Header, item: ProfileItem.ProfileCardHeaderItem) {
        val binder = profileCardDetailHeaderBinder
        // A name of any kind other than ValueProfileName shows as empty text.
        header.nameText.text = (item.name as? ProfileItem.ProfileCardHeaderItem.ProfileName.ValueProfileName)?.value.orEmpty()
        binder.avatarImageBinder.bindProfileIcon(header.userIcon, item.userIcon, null)
        // A disabled icon ignores taps, so the listener below only runs when at least one phone is
        // listed. All the phones are passed as varargs.
        header.phoneIcon.isEnabled = item.phones.isNotEmpty()
        header.phoneIcon.setOnClickListener { binder.basicActions.showPhoneActions(true, *item.phones.toTypedArray()) }
        // The email is read once at bind time and captured by the listener.
        val email = item.email.orNull()
        header.mailIcon.isEnabled = email != null
        header.mailIcon.setOnClickListener { email?.let { binder.basicActions.sendEmail(it.address, it.getOpenMailAppText(binder.context)) } }
        // Hidden when the item carries no link icon.
        header.linkIcon.visibility = if (item.linkIcon.orNull() != null) View.VISIBLE else View.GONE
        // The message or link request button, as the person's exchange status has it.
        header.actionButtonText.setText(item.actionButtonInfo.text)
        header.actionButton.setOnClickListener(ClickHandler(0, item, binder))
    }

    private fun bindPostHeader(header: ProfileCardDetailViewHolder.PostHeader, item: CardDetailItem.TimelineItem.TimelineHeader) {
        header.titleText.setText(item.titleResId)
        // Visibility is set in every branch because holders are recycled. Following shows the
        // unfollow label, NotFollowing shows the follow label, and any other state hides the
        // button.
        when (val state = item.feedFollowingState) {
            is FollowState.Following -> header.followButton.apply {
                visibility = View.VISIBLE
                setText(R.string.common_action_unfollowing)
                // The listener captures the person id from this state, so a rebind is needed to
                // target a different person.
                setOnClickListener { postHeaderBinder.actions.unFollow(state.personId) }
            }
            is FollowState.NotFollowing -> header.followButton.apply {
                visibility = View.VISIBLE
                setText(R.string.common_action_to_follow)
                setOnClickListener { postHeaderBinder.actions.follow(state.personId) }
            }
            else -> header.followButton.visibility = View.GONE
        }
    }

    /**
     * The order is part of the contract: the ordinals are the view type numbers, and post types
     * are offset by entries.size, so adding an entry shifts every post type.
     */
    enum class ViewType { HEADER, MUTUAL_ACQUAINTANCE, CARD_COUNT, CARD_LIST, POST_HEADER, POST_EMPTY }
}
