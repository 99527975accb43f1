/*
 * Feeds a RecyclerView from a PostItemSource. getItemViewType resolves each store item to a
 * PostItemType, and the enum's ordinal becomes the view type. createViewHolder turns that int back
 * into the enum and builds the matching holder, and onBindViewHolder passes the item and holder to
 * bindPostItem. bindPostItem switches on the item's class and casts the holder to the class the
 * factory made for that type, so resolve, createViewHolder and bindPostItem must agree for every
 * item kind. Binders come from injected Providers or dagger Lazies and are fetched when an item of
 * their kind is bound. The store's change stream is subscribed in init and kept in a
 * DisposableGroup, which the DisposableContainer members also forward to.
 */
package net.dorviria.post.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.image4.Clearable
import app.image4.FitWidthImageCallback
import app.image4.loadImageDefault
import app.cardimage.setPluralText
import net.dorviria.R
import net.dorviria.common.ui.views.DorviRiaView
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardImage
import net.dorviria.domain.card.CardImageUrlFactory
import net.dorviria.post.ui.viewHolders.CardUpdatePostItemViewHolder
import net.dorviria.post.ui.viewHolders.CareerSummaryPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CompanyPostItemViewHolder
import net.dorviria.post.ui.viewHolders.CompanySharedLinkItemViewHolder
import net.dorviria.post.ui.viewHolders.CompanySharedLinkOfRequirementItemViewHolder
import net.dorviria.post.ui.viewHolders.CompetitorAndJoinedNewsViewHolder
import net.dorviria.post.ui.viewHolders.CurrentSubCardAddPostItemViewHolder
import net.dorviria.post.ui.viewHolders.DisplayCardAddPostItemViewHolder
import net.dorviria.post.ui.viewHolders.NordaTorPostItemViewHolder
import net.dorviria.post.ui.viewHolders.EventPostItemViewHolder
import net.dorviria.post.ui.viewHolders.FenraBexPostItemViewHolder
import net.dorviria.post.ui.viewHolders.LinkedCompanyNewsViewHolder
import net.dorviria.post.ui.viewHolders.LoadingFooterViewHolder
import net.dorviria.post.ui.viewHolders.NikkeiPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PastCardAddPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PastCardsChangedPostItemViewHolder
import net.dorviria.post.ui.viewHolders.PostItemViewHolder
import net.dorviria.post.ui.viewHolders.PostSharePostItemViewHolder
import net.dorviria.post.ui.viewHolders.RecommendedFenraBexPostItemViewHolder
import net.dorviria.post.ui.viewHolders.ServiceMessagePostItemViewHolder
import net.dorviria.post.ui.viewHolders.SharedLinkPostItemViewHolder
import net.dorviria.post.ui.viewHolders.TrendNewsPostItemViewHolder
import net.dorviria.post.ui.viewHolders.UnknownPostItemViewHolder
import net.dorviria.post.ui.viewHolders.UpdateSkillPostItemViewHolder
import net.dorviria.post.ui.viewHolders.UserPostItemViewHolder
import net.dorviria.post.ui.viewHolders.UserSharedLinkOfRequirementItemViewHolder
import net.dorviria.post.ui.viewHolders.WeeklyLinkedUsersPostItemViewHolder
import net.dorviria.post.ui.viewHolders.WeeklyUpdatedProfilesPostItemViewHolder
import observablelist.toAdapterConsumer
import option.toOption
import app.ui.aldanor.UserListItemHolder2
import postbinder.CardUpdatePostItemBinder
import postbinder.CareerSummaryPostItemBinder
import app.ui.action2.CompanyPostItemBinder
import postbinder.CompanySharedLinkOfRequirementPostItemBinder
import postbinder.CompanySharedLinkPostItemBinder
import app.ui.action2.CompetitorNewsPostItemBinder
import postbinder.CurrentSubCardAddPostItemBinder
import postbinder.DisplayCardAddPostItemBinder
import postbinder.NordaTorUpdatePostItemBinder
import postbinder.EventLikePostItemBinder
import app.ui.action2.EventPostItemBinder
import app.ui.action2.FenraBexPostItemBinder
import postbinder.JoinedNewsPostItemBinder
import postbinder.LinkedCompanyNewsPostItemBinder
import postbinder.LoadingFooterBinder
import app.ui.action2.NikkeiPostItemBinder
import postbinder.PastCardAddPostItemBinder
import app.ui.action2.PastCardsChangedPostItemBinder
import postbinder.PostSharePostItemBinder
import app.ui.action2.RecommendedFenraBexPostItemBinder
import postbinder.ServiceMessagePostItemBinder
import app.ui.action2.PostItemBinders
import app.ui.action2.TrendNewsPostItemBinder
import postbinder.UpdateSkillPostItemBinder
import postbinder.UserPostItemBinder
import postbinder.UserSharedLinkPostItemBinder
import app.ui.action2.WeeklyLinkedUsersPostItemBinder
import app.ui.action2.WeeklyUpdatedProfilesPostItemBinder
import app.feed.binding.createChangeCard
import app.feed.binding.createCompanyCard
import app.feed.binding.createFreeTextCard
import app.feed.binding.createUsagePeriodCard
import app.feed.FeedItemImpressionLogger
import app.feed.post.CardUpdatePostItem
import app.feed.post.CareerSummaryPostItem
import app.feed.post.CompanyPostItem
import app.feed.post.CompanySharedLinkOfRequirementPostItem
import app.feed.post.CompanySharedLinkPostItem
import app.feed.post.CompetitorNewsPostItem
import app.feed.post.CurrentSubCardAddPostItem
import app.feed.post.DisplayCardAddPostItem
import app.feed.post.NordaTorUpdatePostItem
import app.feed.post.EmptyPostItem
import app.feed.post.EventLikePostItem
import app.feed.post.EventSharePostItem
import app.feed.post.FenraBexPostItem
import app.feed.post.JoinedCompanyNewsPostItem
import app.feed.post.LinkedCompanyNewsPostItem
import app.feed.post.LoadingFooter
import app.feed.post.NikkeiPostItem
import app.feed.post.PastCardAddPostItem
import app.feed.post.PastCardsChangedPostItem
import app.feed.post.PostItem
import app.feed.post.PostItemSource
import app.feed.post.PostSharePostItem
import app.feed.post.RecommendedFenraBexPostItem
import app.feed.post.ServiceMessagePostItem
import app.feed.post.SharedLinkPostItem
import app.feed.post.TrendNewsPostItem
import app.feed.post.UpdatedSkillTagPostItem
import app.feed.post.UserPostItem
import app.feed.post.UserSharedLinkOfRequirementPostItem
import app.feed.post.WeeklyLinkedUsersPostItem
import app.feed.post.WeeklyUpdatedProfilesPostItem
import app.feed.postitem.PostFooterHolder
import app.feed.postitem.PostHeaderHolder
import app.feed.postitem.CompetitionNewsItem
import precondition.checkNotNullOrThrow
import viewext.setTextOrGone
import viewext.setVisibleOrGone
import app.cardimage.trackImpression
import io.reactivex.rxjava3.disposables.Disposable
import dagger.Lazy
import javax.inject.Provider

/**
 * Binders arrive in two forms. A javax.inject Provider is wrapped once in a Kotlin lazy below, and
 * a dagger Lazy is read directly inside bindPostItem. Several Provider parameters are public or
 * internal vals rather than private, so code outside this class can reach them. The adapter is
 * also a DisposableContainer, so subscriptions its owner registers share one group with the store
 * subscription.
 */
class PostItemsAdapter(
    val postItemsStore: PostItemSource,
    private val userPostItemBinderProvider: Provider<UserPostItemBinder>,
    internal val postSharePostItemBinderProvider: Provider<PostSharePostItemBinder>,
    val cardUpdatePostItemBinderProvider: Provider<CardUpdatePostItemBinder>,
    val displayCardAddPostItemBinderProvider: Provider<DisplayCardAddPostItemBinder>,
    internal val pastCardAddPostItemBinderProvider: Provider<PastCardAddPostItemBinder>,
    internal val currentSubCardAddPostItemBinderProvider: Provider<CurrentSubCardAddPostItemBinder>,
    private val loadingFooterBinder: Lazy<LoadingFooterBinder>,
    internal val careerSummaryPostItemBinderProvider: Provider<CareerSummaryPostItemBinder>,
    val nordaTorUpdatePostItemBinderProvider: Provider<NordaTorUpdatePostItemBinder>,
    private val weeklyLinkedUsersPostItemBinder: Lazy<WeeklyLinkedUsersPostItemBinder>,
    internal val companyPostItemBinderProvider: Provider<CompanyPostItemBinder>,
    val companySharedLinkPostItemBinderProvider: Provider<CompanySharedLinkPostItemBinder>,
    internal val companySharedLinkOfRequirementPostItemBinderProvider: Provider<CompanySharedLinkOfRequirementPostItemBinder>,
    private val sharedLinkPostItemBinderProvider: Provider<PostItemBinders>,
    internal val userSharedLinkPostItemBinderProvider: Provider<UserSharedLinkPostItemBinder>,
    private val weeklyUpdatedProfilesPostItemBinder: Lazy<WeeklyUpdatedProfilesPostItemBinder>,
    private val nikkeiPostItemBinder: Lazy<NikkeiPostItemBinder>,
    private val serviceMessagePostItemBinder: Lazy<ServiceMessagePostItemBinder>,
    private val competitorNewsPostItemBinder: Lazy<CompetitorNewsPostItemBinder>,
    private val joinedNewsPostItemBinder: Lazy<JoinedNewsPostItemBinder>,
    private val linkedCompanyNewsPostItemBinder: Lazy<LinkedCompanyNewsPostItemBinder>,
    private val pastCardsChangedPostItemBinderProvider: Provider<PastCardsChangedPostItemBinder>,
    private val recommendedFenraBexPostItemBinder: Lazy<RecommendedFenraBexPostItemBinder>,
    private val fenraBexPostItemBinder: Lazy<FenraBexPostItemBinder>,
    private val updateSkillPostItemBinder: Lazy<UpdateSkillPostItemBinder>,
    private val trendNewsPostItemBinder: Lazy<TrendNewsPostItemBinder>,
    private val eventSharePostItemBinder: Lazy<EventPostItemBinder>,
    private val eventLikePostItemBinder: Lazy<EventLikePostItemBinder>,
) : RecyclerView.Adapter<PostItemViewHolder>(), DisposableContainer {

    // This group holds the store subscription made in init and whatever arrives through add or
    // addChild. dispose(key) is forwarded here, so disposing through the adapter acts on that same
    // group.
    private val disposables = DisposableGroup()

    // Each lazy calls its provider's get() at most once, on the first bind of that item type, and
    // reuses that binder afterwards. The Lazy parameters, in contrast, are asked with get() on
    // every bind.
    private val userPostItemBinderLazy = lazy { userPostItemBinderProvider.get() }
    private val postSharePostItemBinderLazy = lazy { postSharePostItemBinderProvider.get() }
    private val cardUpdatePostItemBinderLazy = lazy { cardUpdatePostItemBinderProvider.get() }
    private val displayCardAddPostItemBinderLazy = lazy { displayCardAddPostItemBinderProvider.get() }
    private val pastCardAddPostItemBinderLazy = lazy { pastCardAddPostItemBinderProvider.get() }
    private val currentSubCardAddPostItemBinderLazy = lazy { currentSubCardAddPostItemBinderProvider.get() }
    private val careerSummaryPostItemBinderLazy = lazy { careerSummaryPostItemBinderProvider.get() }
    private val nordaTorPostItemBinderLazy = lazy { nordaTorUpdatePostItemBinderProvider.get() }
    private val companyPostItemBinderLazy = lazy { companyPostItemBinderProvider.get() }
    private val companySharedLinkPostItemBinderLazy = lazy { companySharedLinkPostItemBinderProvider.get() }
    private val companySharedLinkOfRequirementPostItemBinderLazy =
        lazy { companySharedLinkOfRequirementPostItemBinderProvider.get() }
    // This Provider yields a PostItemBinders rather than a type named for shared links. The
    // SharedLinkPostItem branch reads the members it needs from that value.
    private val sharedLinkPostItemBinderLazy = lazy { sharedLinkPostItemBinderProvider.get() }
    private val userSharedLinkPostItemBinderLazy = lazy { userSharedLinkPostItemBinderProvider.get() }
    private val pastCardsChangedPostItemBinderLazy = lazy { pastCardsChangedPostItemBinderProvider.get() }

    init {
        // The subscription is made in the constructor, so change events reach the adapter from the
        // moment it exists, before it is attached to a RecyclerView. The consumer is built from
        // the adapter itself by toAdapterConsumer, and the returned Disposable is stored so it can
        // be released with the group.
        val disposable = postItemsStore.observeChanges().subscribe(this.toAdapterConsumer())
        disposables.putDisposable(disposable)
    }

    // The companion's factory: a bare createViewHolder here is RecyclerView.Adapter's, which calls back into
    // onCreateViewHolder.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostItemViewHolder =
        Companion.createViewHolder(parent, viewType)

    // The holder factory under the name the adapters that embed this one (home, my page) call.
    fun createPostItemViewHolder(parent: ViewGroup, viewType: Int): PostItemViewHolder =
        Companion.createViewHolder(parent, viewType)

    // The item is fetched again by index from the store. The store must still hold an item of the
    // same kind that getItemViewType saw at this position; otherwise the holder cast inside
    // bindPostItem throws ClassCastException.
    override fun onBindViewHolder(vh: PostItemViewHolder, index: Int) {
        bindPostItem(vh, postItemsStore[index])
    }

    // The count comes straight from the store with no extra rows added. The loading footer is
    // itself a LoadingFooter item held in the store, not a row this adapter appends.
    override fun getItemCount(): Int {
        return postItemsStore.size
    }

    // For example, a CareerSummaryPostItem resolves to CAREER_SUMMARY, the second entry, so its
    // ordinal and view type are 1. createViewHolder later maps 1 back to CAREER_SUMMARY and builds
    // a CareerSummaryPostItemViewHolder.
    override fun getItemViewType(position: Int): Int {
        return PostItemType.resolve(postItemsStore[position]).toIntValue()
    }

    // The three DisposableContainer members do nothing but forward to disposables. Anything
    // registered through the adapter is therefore kept and disposed together with the store
    // subscription.
    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }

    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    // This method is public so adapters that build holders with createPostItemViewHolder can bind
    // them too. In most branches the steps run in the same order. It casts the holder, sets the
    // whole-row click to the post detail, binds the header, message, reactions and comment pieces,
    // and draws the item-specific content. It then registers the impression callback on itemView
    // with vh.container. Holders are recycled, so views that only sometimes show are set with
    // setVisibleOrGone or an if/else, never only shown.
    fun bindPostItem(vh: PostItemViewHolder, postItem: PostItem) {
        when (postItem) {
            is UserPostItem -> {
                // Reading .value creates the binder through its Provider on the first UserPostItem
                // bind and returns the cached one after that.
                val binder = userPostItemBinderLazy.value
                val vh = vh as UserPostItemViewHolder
                // with(postItem) only lets postId stand for postItem.postId. The click lambda
                // captures this item, so binding a recycled holder again replaces the listener
                // with one for the new post.
                with(postItem) {
                    vh.itemView.setOnClickListener { binder.postItemListActions.openPostDetail(postId) }
                }
                binder.postItemSubMessageBinder.bindText(vh.subMessage, postItem)
                binder.postHeaderPersonBinder.bind(vh.poster, postItem)
                binder.postItemMentionableMessageBinder.bindMessage(vh.message, postItem.message, false)
                binder.postItemReactionsBinder.bind(vh.reaction, postItem)
                binder.postItemCommentBinder.bind(vh.comment, postItem)
                binder.postItemSubContentImageBinder.bindSubContentImage(vh.images, postItem)
                // The impression lambda captures this postItem and logs postId.rawValue, the raw
                // form rather than the id object. When the lambda runs is decided inside
                // trackImpression.
                vh.itemView.trackImpression(vh.container) { binder.postItemImpressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is PostSharePostItem -> {
                val binder = postSharePostItemBinderLazy.value
                val vh = vh as PostSharePostItemViewHolder
                with(postItem) {
                    vh.itemView.setOnClickListener { binder.listActions.openPostDetail(postId) }
                }
                binder.subMessageBinder.bindText(vh.subMessage, postItem)
                binder.personBinder.bind(vh.poster, postItem)
                binder.mentionableBinder.bindMessage(vh.message, postItem.message, false)
                // The shared post comes from postItem.sourcePostItem and goes to the sharedPost
                // slot of the holder. This is the one branch that binds a second post inside the
                // row.
                binder.subContentPostBinder.bindOptionalSourcePost(vh.sharedPost, postItem.sourcePostItem)
                binder.reactionsBinder.bind(vh.reaction, postItem)
                binder.commentBinder.bind(vh.comment, postItem)
                vh.itemView.trackImpression(vh.container) { binder.impressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is CardUpdatePostItem -> {
                val binder = cardUpdatePostItemBinderLazy.value
                val vh = vh as CardUpdatePostItemViewHolder
                with(postItem) {
                    vh.itemView.setOnClickListener { binder.postItemListActions.openPostDetail(postId) }
                }
                binder.postItemSubMessageBinder.bindText(vh.subMessage, postItem)
                binder.postHeaderPersonBinder.bind(vh.poster, postItem)
                binder.postItemMentionableMessageBinder.bindMessage(vh.message, postItem.message, false)
                binder.postItemReactionsBinder.bind(vh.reaction, postItem)
                binder.postItemCommentBinder.bind(vh.comment, postItem)
                binder.postItemCardUpdatingBinder.bindCardImage(vh.cardUpdating, postItem)
                vh.itemView.trackImpression(vh.container) { binder.postItemImpressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is DisplayCardAddPostItem -> {
                val binder = displayCardAddPostItemBinderLazy.value
                val vh = vh as DisplayCardAddPostItemViewHolder
                // The steps match the CardUpdatePostItem branch, but without with(...) and through
                // the binder's shorter member names: listActions, personBinder, mentionableBinder
                // and the others.
                vh.itemView.setOnClickListener { binder.listActions.openPostDetail(postItem.postId) }
                binder.subMessageBinder.bindText(vh.subMessage, postItem)
                binder.personBinder.bind(vh.poster, postItem)
                binder.mentionableBinder.bindMessage(vh.message, postItem.message, false)
                binder.reactionsBinder.bind(vh.reaction, postItem)
                binder.commentBinder.bind(vh.comment, postItem)
                binder.cardUpdatingBinder.bindCardImage(vh.cardUpdating, postItem)
                vh.itemView.trackImpression(vh.container) { binder.impressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is PastCardAddPostItem -> {
                val binder = pastCardAddPostItemBinderLazy.value
                val vh = vh as PastCardAddPostItemViewHolder
                vh.itemView.setOnClickListener { binder.postItemListActions.openPostDetail(postItem.postId) }
                binder.postItemSubMessageBinder.bindText(vh.subMessage, postItem)
                binder.postHeaderPersonBinder.bind(vh.poster, postItem)
                binder.postItemMentionableMessageBinder.bindMessage(vh.message, postItem.message, false)
                binder.postItemReactionsBinder.bind(vh.reaction, postItem)
                binder.postItemCommentBinder.bind(vh.comment, postItem)
                binder.postItemCardUpdatingBinder.bindCardImage(vh.cardUpdating, postItem)
                vh.itemView.trackImpression(vh.container) { binder.postItemImpressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is CurrentSubCardAddPostItem -> {
                val binder = currentSubCardAddPostItemBinderLazy.value
                val vh = vh as CurrentSubCardAddPostItemViewHolder
                // In this handler the logIndex call comes before openPostDetail, so the log entry
                // is written before navigation starts.
                vh.itemView.setOnClickListener {
                    binder.actionLogger.logIndex(111010101)
                    binder.listActions.openPostDetail(postItem.postId)
                }
                binder.subMessageBinder.bindText(vh.subMessage, postItem)
                binder.personBinder.bind(vh.poster, postItem)
                binder.mentionableBinder.bindMessage(vh.message, postItem.message, false)
                binder.reactionsBinder.bind(vh.reaction, postItem)
                binder.commentBinder.bind(vh.comment, postItem)
                val content = vh.currentSubCard
                val contentBinder = binder.currentSubCardContentBinder
                // content.imageView holds a looked-up view that is cast to ImageView, and the cast
                // throws if the layout puts another view type there. The same view gets a click
                // listener below that opens the card detail for postItem.personId and
                // postItem.cardId. The caption is hidden for the viewer's own post
                // (publisher.isMe), and tapping it opens the publisher's profile.
                val imageView = (content.imageView.value as ImageView)
                // 前回の画像読み込みが残っていれば取り消す
                (imageView.tag as? Clearable)?.clear()
                // For a Url image, the loader's return value is stored in imageView.tag, which is
                // where the clear() call above finds it on the next bind of this holder. For
                // NoImage, the fixed drawable from cardImage.imageResId is set directly and no
                // load is started.
                when (val cardImage = postItem.cardImage) {
                    is CardImage.Url -> imageView.tag = contentBinder.eightImageLoader.loadImageDefault(cardImage, imageView)
                    is CardImage.NoImage -> imageView.setImageResource(cardImage.imageResId)
                }
                (content.captionView.value as View).setVisibleOrGone(!postItem.header.publisher.isMe)
                (content.captionView.value as View).setOnClickListener { contentBinder.actions.openPersonProfile(postItem.header.publisher.personId) }
                (content.imageView.value as ImageView).setOnClickListener { contentBinder.actions.openCardDetail(postItem.personId, postItem.cardId) }
                // The impression step is the same as in the other card branches and uses the
                // binder's impressionLogger.
                vh.itemView.trackImpression(vh.container) { binder.impressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is LoadingFooter -> {
                // The footer binder is the source of both the next-page use case and the
                // impression logger used below.
                val binder = loadingFooterBinder.get()
                val vh = vh as LoadingFooterViewHolder
                // The progress bar shows only while postItem.hasNext is true and is set to GONE
                // otherwise, so a recycled footer never keeps a spinner it should not show.
                vh.progressBar.visibility = if (postItem.hasNext) View.VISIBLE else View.GONE
                // Binding the footer is what triggers paging. Each bind of a footer whose hasNext
                // is true calls execute() again, including a rebind after scrolling away and back.
                // Whether repeated calls start repeated loads is left to the use case.
                if (postItem.hasNext) {
                    binder.loadNextPostsUseCase.execute()
                }
                // Unlike the post branches, footer impressions go through FeedItemImpressionLogger
                // with the whole item instead of logPostUpdateOnce with a post id. A new wrapper
                // around the binder's logger is built each time the lambda runs.
                vh.itemView.trackImpression(vh.container) { FeedItemImpressionLogger(binder.postItemImpressionLogger).logImpression(postItem) }
            }
            is CareerSummaryPostItem -> {
                val binder = careerSummaryPostItemBinderLazy.value
                val vh = vh as CareerSummaryPostItemViewHolder
                vh.itemView.setOnClickListener { binder.postItemListActions.openPostDetail(postItem.postId) }
                binder.postItemSubMessageBinder.bindText(vh.subMessage, postItem)
                binder.postHeaderPersonBinder.bind(vh.poster, postItem)
                binder.postItemMentionableMessageBinder.bindMessage(vh.message, postItem.message, false)
                binder.postItemReactionsBinder.bind(vh.reaction, postItem)
                binder.postItemCommentBinder.bind(vh.comment, postItem)
                // The summary text is written straight into careerSummaryView. The comment button
                // is hidden on the viewer's own post, and its tap opens the publisher's profile
                // rather than the post.
                val content = vh.careerSummary
                val contentBinder = binder.postItemCareerSummaryContentBinder
                (content.careerSummaryView.value as TextView).text = postItem.careerSummary
                (content.commentButton.value as View).setVisibleOrGone(!postItem.header.publisher.isMe)
                (content.commentButton.value as View).setOnClickListener { contentBinder.postItemListActions.openPersonProfile(postItem.header.publisher.personId) }
                // The impression step is the same as in the other person-post branches.
                vh.itemView.trackImpression(vh.container) { binder.postItemImpressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is PastCardsChangedPostItem -> {
                val binder = pastCardsChangedPostItemBinderLazy.value
                val vh = vh as PastCardsChangedPostItemViewHolder
                vh.itemView.setOnClickListener { binder.postItemListActions.openPostDetail(postItem.postId) }
                binder.postItemSubMessageBinder.bindText(vh.subMessage, postItem)
                binder.postHeaderPersonBinder.bind(vh.poster, postItem)
                binder.postItemMentionableMessageBinder.bindMessage(vh.message, postItem.message, false)
                binder.postItemReactionsBinder.bind(vh.reaction, postItem)
                binder.postItemCommentBinder.bind(vh.comment, postItem)
                val content = vh.pastCardsChanged
                val contentBinder = binder.postItemPastCardsChangedContentBinder
                // progressSupplier is read as a DorviRiaView, and only its imageView is used, as
                // the target for the card image.
                val cardView = content.progressSupplier.value as DorviRiaView
                val poster = postItem.header.publisher
                // pastCards.first() throws NoSuchElementException on an empty list, so this item
                // kind needs at least one card. Only the first card's updateCardId is used to
                // build the image URL, from a PersonCareerImageSource keyed by the poster's
                // personId.
                val pastCards = postItem.cards
                val url = CardImageUrlFactory.PersonCareerImageSource(poster.personId)
                    .createUrl(pastCards.first().updateCardId)
                    .url
                // A URL that is blank, empty or all whitespace becomes CardImage.NoImage, so no
                // load is attempted. Any other string is wrapped as CardImage.Url.
                val image = if (url.isBlank()) CardImage.NoImage else CardImage.Url(url)
                // The loader receives either kind of CardImage. Below, emptySupplier is visible
                // only with two or more cards: 3 cards make it visible, 1 card makes it gone.
                // buttonSupplier is hidden on the viewer's own post.
                contentBinder.cardImageLoader.load(image, cardView.imageView)
                (content.emptySupplier.value as View).setVisibleOrGone(pastCards.size > 1)
                (content.buttonSupplier.value as View).setVisibleOrGone(!poster.isMe)
                (content.buttonSupplier.value as View).setOnClickListener {
                    // The click logs first, then opens the poster's card detail with null as the
                    // card id. In the CurrentSubCardAddPostItem branch, by contrast,
                    // openCardDetail receives a specific cardId.
                    contentBinder.actionLogger.logIndex(111032001)
                    contentBinder.postItemListActions.openCardDetail(poster.personId, null)
                }
                vh.itemView.trackImpression(vh.container) { binder.postItemImpressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is NordaTorUpdatePostItem -> {
                val binder = nordaTorPostItemBinderLazy.value
                val vh = vh as NordaTorPostItemViewHolder
                vh.itemView.setOnClickListener { binder.listActions.openPostDetail(postItem.postId) }
                binder.subMessageBinder.bindText(vh.subMessage, postItem)
                binder.personBinder.bind(vh.poster, postItem)
                binder.mentionableBinder.bindMessage(vh.message, postItem.message, false)
                binder.reactionsBinder.bind(vh.reaction, postItem)
                binder.commentBinder.bind(vh.comment, postItem)
                val content = vh.nordaTor
                val contentBinder = binder.nordaTorContentBinder
                // records[0] throws IndexOutOfBoundsException on an empty list, so this item kind
                // needs at least one educational record. Only that first record's school, period,
                // faculty and degree are drawn.
                val records = postItem.educationalRecords
                val size = records.size
                val record = records[0]
                // The record views live in a PostHeaderHolder.PostHeaderItemHolder cast from
                // content.recordViews. The cast throws if the holder there is of another class.
                val recordViews = content.recordViews.value as PostHeaderHolder.PostHeaderItemHolder
                (recordViews.schoolNameText.value as TextView).setTextOrGone(record.schoolName)
                (recordViews.periodText.value as TextView).setTextOrGone(record.period.format(contentBinder.context))
                (recordViews.facultyText.value as TextView).setTextOrGone(record.faculty)
                (recordViews.departmentText.value as TextView).setTextOrGone(record.degree)
                // The full record count against 1, the number of records drawn above: only the
                // hidden ones are counted, and tapping the count opens the post.
                val moreText = recordViews.moreText.value as TextView
                moreText.setVisibleOrGone(size > 1)
                if (size > 1) {
                    // Take 3 records as a worked case. The first is drawn above, moreText is
                    // visible, and the plural string gets quantity 2. With exactly 1 record,
                    // moreText is gone and this block is skipped.
                    moreText.setPluralText(R.plurals.feed_post_profile_education_other, size - 1)
                    moreText.setOnClickListener { contentBinder.postItemListActions.openPostDetail(postItem.postId) }
                }
                (recordViews.actionButton.value as View).setVisibleOrGone(!postItem.header.publisher.isMe)
                (recordViews.actionButton.value as View).setOnClickListener { contentBinder.postItemListActions.openPersonProfile(postItem.header.publisher.personId) }
                // The action button below the records is hidden on the viewer's own post and opens
                // the publisher's profile.
                vh.itemView.trackImpression(vh.container) { binder.impressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is CompanyPostItem -> {
                val binder = companyPostItemBinderLazy.value
                val vh = vh as CompanyPostItemViewHolder
                with(postItem) {
                    vh.itemView.setOnClickListener { binder.postItemListActions.openPostDetail(postId) }
                }
                // Company posts have a company header in place of the person header and
                // sub-message used by the user-post branches. They also bind the image strip from
                // postItem.
                binder.companyHeaderBinder.bind(vh.companyHeader, postItem)
                binder.postItemMentionableMessageBinder.bindMessage(vh.message, postItem.message, false)
                binder.postItemReactionsBinder.bind(vh.reaction, postItem)
                binder.postItemCommentBinder.bind(vh.comment, postItem)
                binder.postItemSubContentImageBinder.bindSubContentImage(vh.images, postItem)
                vh.itemView.trackImpression(vh.container) { binder.postItemImpressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is CompanySharedLinkPostItem -> {
                val binder = companySharedLinkPostItemBinderLazy.value
                val vh = vh as CompanySharedLinkItemViewHolder
                vh.itemView.setOnClickListener { binder.postItemListActions.openPostDetail(postItem.postId) }
                // Company shared links bind the link detail and its company tags, which are read
                // from the shared-link view's tagsHolder(). There is no comment row in this
                // branch.
                binder.companyHeaderBinder.bind(vh.companyHeader, postItem)
                binder.postItemMentionableMessageBinder.bindMessage(vh.message, postItem.message, false)
                binder.postItemSharedLinkDetailContentBinder.bindPostItem(vh.sharedLink, postItem)
                binder.companyTagBinder.bindCompanyTags(vh.sharedLink.tagsHolder(), postItem, false)
                binder.postItemReactionsBinder.bind(vh.reaction, postItem)
                vh.itemView.trackImpression(vh.container) { binder.postItemImpressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is CompanySharedLinkOfRequirementPostItem -> {
                val binder = companySharedLinkOfRequirementPostItemBinderLazy.value
                val vh = vh as CompanySharedLinkOfRequirementItemViewHolder
                vh.itemView.setOnClickListener { binder.postItemListActions.openPostDetail(postItem.postId) }
                // The steps are the same as the company shared-link branch just above, run on a
                // CompanySharedLinkOfRequirementItemViewHolder.
                binder.companyHeaderBinder.bind(vh.companyHeader, postItem)
                binder.postItemMentionableMessageBinder.bindMessage(vh.message, postItem.message, false)
                binder.postItemSharedLinkDetailContentBinder.bindPostItem(vh.sharedLink, postItem)
                binder.companyTagBinder.bindCompanyTags(vh.sharedLink.tagsHolder(), postItem, false)
                binder.postItemReactionsBinder.bind(vh.reaction, postItem)
                vh.itemView.trackImpression(vh.container) { binder.postItemImpressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is SharedLinkPostItem -> {
                val binder = sharedLinkPostItemBinderLazy.value
                val vh = vh as SharedLinkPostItemViewHolder
                vh.itemView.setOnClickListener { binder.postItemListActions.openPostDetail(postItem.postId) }
                binder.postItemSubMessageBinder.bindText(vh.subMessage, postItem)
                binder.postHeaderPersonBinder.bind(vh.poster, postItem)
                // The mention binder is called here with two arguments, whereas most other
                // branches pass a third argument of false.
                binder.postItemMentionableMessageBinder.bindMessage(vh.message, postItem.message)
                // This is the only shared-link branch that passes an ActionId, wrapped in an
                // Option by toOption(), to the link-detail binder. The other three shared-link
                // branches call bindPostItem without one.
                binder.postItemSharedLinkDetailContentBinder.bindPostItem(vh.sharedLink, postItem, ActionId(999022002).toOption())
                binder.companyTagBinder.bindCompanyTags(vh.sharedLink.tagsHolder(), postItem, false)
                binder.postItemReactionsBinder.bind(vh.reaction, postItem)
                vh.itemView.trackImpression(vh.container) { binder.postItemImpressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is UserSharedLinkOfRequirementPostItem -> {
                val binder = userSharedLinkPostItemBinderLazy.value
                val vh = vh as UserSharedLinkOfRequirementItemViewHolder
                vh.itemView.setOnClickListener { binder.postItemListActions.openPostDetail(postItem.postId) }
                // There is no sub-message here, unlike SharedLinkPostItem. The row shows the
                // poster, the message, the link detail, the tags and the reactions.
                binder.postHeaderPersonBinder.bind(vh.poster, postItem)
                binder.postItemMentionableMessageBinder.bindMessage(vh.message, postItem.message)
                binder.postItemSharedLinkDetailContentBinder.bindPostItem(vh.sharedLink, postItem)
                binder.companyTagBinder.bindCompanyTags(vh.sharedLink.tagsHolder(), postItem, false)
                binder.postItemReactionsBinder.bind(vh.reaction, postItem)
                vh.itemView.trackImpression(vh.container) { binder.postItemImpressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is WeeklyLinkedUsersPostItem -> {
                // Through this point every branch used a Provider-backed lazy. This branch and
                // those below, except PastCardsChangedPostItem, read a dagger Lazy with get().
                val binder = weeklyLinkedUsersPostItemBinder.get()
                val vh = vh as WeeklyLinkedUsersPostItemViewHolder
                vh.itemView.setOnClickListener { binder.postItemListActions.openPostDetail(postItem.postId) }
                binder.postItemHeaderSystemBinder.bindPostMeta(vh.serviceHeader, postItem)
                binder.postItemMessageBinder.bindMessage(vh.message, postItem.message)
                val content = vh.linkedUsers
                val contentBinder = binder.postItemWeeklyLinkedUsersContentBinder
                val views = content.itemHolder
                // likeButton shows the count of newly linked users and shareButton the total count
                // of linked users, each as plain numbers converted to text.
                val userCount = postItem.newLinkedUserCount
                (views.likeButton.value as TextView).text = userCount.toString()
                (views.shareButton.value as TextView).text = postItem.totalLinkedUserCount.toString()
                // The user rows are rebuilt on every bind, so the old rows are removed first.
                // Without this, a recycled holder would keep stacking rows from earlier items.
                views.contentLayout.removeAllViews()
                val users = postItem.linkedUsers
                // 最大 3 件まで表示し、足りない分を otherUsers で埋める
                users.take(3).forEach { user ->
                    val itemHolder = UserListItemHolder2(views.contentLayout)
                    // Rows built from linkedUsers and rows built from friends get different
                    // ActionIds. The logs can therefore tell which list a tapped row came from.
                    contentBinder.userListItemViewBinder.bind(itemHolder, user, ActionId(111010501).toOption())
                    views.contentLayout.addView(itemHolder.itemView)
                }
                // maxOf(0, ...) keeps the count from going negative, which take() would reject
                // with IllegalArgumentException. With 1 linked user, up to 2 friends fill the
                // rest; with 5 users, no friends are added.
                postItem.friends.take(maxOf(0, 3 - users.size)).forEach { user ->
                    val itemHolder = UserListItemHolder2(views.contentLayout)
                    contentBinder.userListItemViewBinder.bind(itemHolder, user, ActionId(111010502).toOption())
                    views.contentLayout.addView(itemHolder.itemView)
                }
                (views.countText.value as TextView).visibility = if (userCount > 3) View.VISIBLE else View.GONE
                (views.countText.value as TextView).setOnClickListener {
                    // countText is visible only when newLinkedUserCount is above 3: 4 makes it
                    // visible, 3 makes it gone. Its click opens the post before logging, the
                    // reverse of the order in the other handlers that log.
                    contentBinder.postItemListActions.openPostDetail(postItem.postId)
                    contentBinder.actionLogger.logIndex(111010503)
                }
                vh.itemView.trackImpression(vh.container) { binder.postItemImpressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is WeeklyUpdatedProfilesPostItem -> {
                // This item is built from a fixed header, a message and a list of profile cards
                // drawn into the footer holder's layout.
                val binder = weeklyUpdatedProfilesPostItemBinder.get()
                val vh = vh as WeeklyUpdatedProfilesPostItemViewHolder
                vh.itemView.setOnClickListener { binder.postItemListActions.openPostDetail(postItem.postId) }
                binder.postItemHeaderSystemBinder.bindPostMeta(vh.serviceHeader, postItem)
                binder.postItemMessageBinder.bindMessage(vh.message, postItem.message, false)
                val content = vh.updatedProfiles
                val contentBinder = binder.postItemWeeklyUpdatedProfilesContentBinder
                // content.footerHolder is cast to PostFooterHolder.PostFooterItemHolder. Its
                // dateText shows the total count of updated profiles, and its sourceText is used
                // as the row container.
                val views = content.footerHolder.value as PostFooterHolder.PostFooterItemHolder
                (views.dateText.value as TextView).text = postItem.totalUpdatedProfilesCount.toString()
                val layout = (views.sourceText.value as LinearLayout)
                // The layout is cleared before the profile cards are added again, for the same
                // reason as in the linked-users branch.
                layout.removeAllViews()
                val profiles = postItem.updatedProfileElements
                // At most 3 profiles are drawn. Each one gets a view from one of four builders,
                // chosen by the subtype of updatedInfo; the when returns a value, so a new subtype
                // must be given its own builder. The shared fields are then filled by id lookups,
                // so each builder's layout must contain user_icon, name, company_name and
                // updated_column_message.
                profiles.take(3).forEach { profile ->
                    val view = when (val updatedInfo = profile.updatedInfo) {
                        is WeeklyUpdatedProfilesPostItem.UpdatedInfo.FreeText -> createFreeTextCard(layout, updatedInfo)
                        is WeeklyUpdatedProfilesPostItem.UpdatedInfo.OldAndNew -> createChangeCard(layout, updatedInfo)
                        is WeeklyUpdatedProfilesPostItem.UpdatedInfo.Card -> createUsagePeriodCard(layout, updatedInfo)
                        is WeeklyUpdatedProfilesPostItem.UpdatedInfo.CardWithoutDate -> createCompanyCard(layout, updatedInfo)
                    }
                    val userIcon = view.findViewById<CircleImageView>(R.id.user_icon)
                    contentBinder.userIconImageBinder.bindProfileIcon(userIcon, profile.userIcon, null)
                    view.findViewById<TextView>(R.id.name).text = profile.name
                    view.findViewById<TextView>(R.id.company_name).text = profile.company
                    view.findViewById<TextView>(R.id.updated_column_message).setText(profile.updatedInfo.updateTitleResId)
                    // Tapping a card opens that person's profile. After the loop, menuButton is
                    // visible only when there are more than 3 profiles, for example 5 profiles
                    // with 3 cards drawn, and it opens the post detail.
                    view.setOnClickListener { contentBinder.postItemListActions.openPersonProfile(profile.personId) }
                    (views.sourceText.value as LinearLayout).addView(view)
                }
                (views.menuButton.value as TextView).setVisibleOrGone(profiles.size > 3)
                (views.menuButton.value as TextView).setOnClickListener { contentBinder.postItemListActions.openPostDetail(postItem.postId) }
                vh.itemView.trackImpression(vh.container) { binder.postItemImpressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is NikkeiPostItem -> {
                // From here on, several branches hand the whole holder and item to the binder. Any
                // click or impression wiring for these kinds is done inside those binders, not in
                // this method.
                val binder = nikkeiPostItemBinder.get()
                binder.bind((vh as NikkeiPostItemViewHolder), postItem)
            }
            is ServiceMessagePostItem -> {
                val binder = serviceMessagePostItemBinder.get()
                val vh = vh as ServiceMessagePostItemViewHolder
                // A tap on the whole row opens the service message detail with the item's own
                // transitionContent, whatever its subtype.
                vh.itemView.setOnClickListener { binder.postItemActions.openServiceMessageDetail(postItem.serviceMessageId, postItem.transitionContent) }
                binder.postItemHeaderSystemBinder.bindPostMeta(vh.serviceHeader, postItem)
                binder.postItemMessageBinder.bindMessage(vh.message, postItem.message)
                val content = vh.serviceMessage
                val contentBinder = binder.postItemServiceMessageContentBinder
                // The image view also serves as the width reference for its own
                // FitWidthImageCallback.
                val target = FitWidthImageCallback(imageView = (content.contentLookup.value as ImageView), container = (content.contentLookup.value as ImageView))
                // The image at articleImageUrl is loaded through the fit-width callback built
                // above, not straight into the view.
                contentBinder.eightImageLoader.loadImage(postItem.articleImageUrl, target)
                (content.bodyLookup.value as TextView).text = postItem.description
                val action = postItem.transitionContent
                (content.footerLookup.value as Button).setText(action.labelResId)
                // A Url action logs a pair, the index and the message id's value, and then opens
                // the URL. An EmbedContent action opens the same detail screen as the row tap,
                // passing the smart-cast action.
                when (action) {
                    is ServiceMessagePostItem.TransitionContent.Url ->
                        (content.footerLookup.value as Button).setOnClickListener {
                            contentBinder.actionLogger.logIdPair(111010510, postItem.serviceMessageId.value)
                            contentBinder.postItemActions.openUrl(action.url)
                        }
                    is ServiceMessagePostItem.TransitionContent.EmbedContent ->
                        (content.footerLookup.value as Button).setOnClickListener { contentBinder.postItemActions.openServiceMessageDetail(postItem.serviceMessageId, action) }
                }
                vh.itemView.trackImpression(vh.container) { binder.postItemImpressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is CompetitorNewsPostItem -> {
                val binder = competitorNewsPostItemBinder.get()
                val vh = vh as CompetitorAndJoinedNewsViewHolder
                binder.postItemHeaderSystemBinder.bindPostMeta(vh.serviceHeader, postItem)
                binder.postItemMessageBinder.bindMessage(vh.message, postItem.message, false)
                // The article rows are rebuilt on every bind, so the layout is cleared before new
                // rows are added.
                vh.linearLayout.removeAllViews()
                // The item's maxVisibleListNum limits the rows drawn, and the see-more test below
                // compares totalArticleCount against the same limit. With a limit of 3 and a total
                // of 5, three rows are drawn and textView is visible; with a total of 3, it is
                // gone.
                val maxVisibleListNum = postItem.maxVisibleListNum
                postItem.articles.take(maxVisibleListNum).forEach { item ->
                    val articleView = CompetitionNewsItem.CompetitionNewsHolder(vh.linearLayout)
                    // Each article row is bound with a fixed index and the item's trackingTag, and
                    // added to the layout through its rootView.
                    binder.postItemCompetitorNewsItemBinder.bind(articleView, item, 111030001, postItem.trackingTag)
                    vh.linearLayout.addView(articleView.rootView)
                }
                vh.textView.visibility = if (postItem.totalArticleCount <= maxVisibleListNum) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                vh.textView.setOnClickListener { binder.postItemListActions.openPostDetail(postItem.postId) }
                // Both the see-more text and the whole row open the same post detail.
                vh.itemView.setOnClickListener { binder.postItemListActions.openPostDetail(postItem.postId) }
                vh.itemView.trackImpression(vh.container) { binder.postItemImpressionLogger.logPostUpdateOnce(postItem.postId.rawValue) }
            }
            is JoinedCompanyNewsPostItem -> {
                val binder = joinedNewsPostItemBinder.get()
                val vh = vh as CompetitorAndJoinedNewsViewHolder
                // Joined-company news shares CompetitorAndJoinedNewsViewHolder with competitor
                // news, but all of its binding is done by the joined-news binder.
                binder.bindCompetitorAndJoinedNews(vh, postItem)
            }
            is LinkedCompanyNewsPostItem -> {
                val binder = linkedCompanyNewsPostItemBinder.get()
                val vh = vh as LinkedCompanyNewsViewHolder
                binder.bind(vh, postItem)
            }
            is RecommendedFenraBexPostItem -> {
                val binder = recommendedFenraBexPostItemBinder.get()
                val vh = vh as RecommendedFenraBexPostItemViewHolder
                binder.bind(vh, postItem)
            }
            is FenraBexPostItem -> {
                val binder = fenraBexPostItemBinder.get()
                val vh = vh as FenraBexPostItemViewHolder
                // Both FenraBexPostItem subtypes land in this branch and are bound by
                // bindFenraBex, even though resolve gives each its own view type.
                binder.bindFenraBex(vh, postItem)
            }
            is UpdatedSkillTagPostItem -> {
                val binder = updateSkillPostItemBinder.get()
                val vh = vh as UpdateSkillPostItemViewHolder
                binder.bind(vh, postItem)
            }
            is TrendNewsPostItem -> {
                val binder = trendNewsPostItemBinder.get()
                val vh = vh as TrendNewsPostItemViewHolder
                binder.bindTrendNews(vh, postItem)
            }
            is EventSharePostItem -> {
                val binder = eventSharePostItemBinder.get()
                val vh = vh as EventPostItemViewHolder
                // EventSharePostItem and EventLikePostItem use the same holder class with
                // different binders: bindEventPost here, bind for likes.
                binder.bindEventPost(vh, postItem)
            }
            is EventLikePostItem -> {
                val binder = eventLikePostItemBinder.get()
                val vh = vh as EventPostItemViewHolder
                binder.bind(vh, postItem)
            }
            is EmptyPostItem -> { /* NOP */
            }
        }
    }

    companion object {
        @JvmStatic
        fun createViewHolder(viewGroup: ViewGroup, viewType: Int): PostItemViewHolder {
            // The entries are searched by comparing ordinals, so any viewType from 0 to 34 finds
            // its entry and anything else gives null. For example, 34 gives UNKNOWN and 35 gives
            // null.
            val type = PostItemType.entries.firstOrNull { it.toIntValue() == viewType }
            // An int outside the enum throws here with the viewType in the message. After this
            // call the when below uses type as non-null.
            checkNotNullOrThrow(type) { "unknown viewType: $viewType" }
            // The when is exhaustive over PostItemType, so adding an enum entry needs a new branch
            // here before the code compiles.
            return when (type) {
                PostItemType.USER_POST -> UserPostItemViewHolder(viewGroup)
                PostItemType.POST_SHARE -> PostSharePostItemViewHolder(viewGroup)
                PostItemType.CARD_UPDATE -> CardUpdatePostItemViewHolder(viewGroup)
                PostItemType.DISPLAY_CARD_ADD -> DisplayCardAddPostItemViewHolder(viewGroup)
                PostItemType.PAST_CARD_ADD -> PastCardAddPostItemViewHolder(viewGroup)
                PostItemType.CURRENT_SUB_CARD_ADD -> CurrentSubCardAddPostItemViewHolder(viewGroup)
                PostItemType.LOADING_FOOTER -> LoadingFooterViewHolder(viewGroup)
                PostItemType.CAREER_SUMMARY -> CareerSummaryPostItemViewHolder(viewGroup)
                PostItemType.PAST_CARDS_CHANGED -> PastCardsChangedPostItemViewHolder(viewGroup)
                PostItemType.EDUCATIONAL_RECORD -> NordaTorPostItemViewHolder(viewGroup)
                PostItemType.COMPANY_POST -> CompanyPostItemViewHolder(viewGroup)
                PostItemType.COMPANY_SHARED_LINK -> CompanySharedLinkItemViewHolder(viewGroup)
                PostItemType.COMPANY_SHARED_LINK_OF_REQUIREMENT -> CompanySharedLinkOfRequirementItemViewHolder(viewGroup)
                PostItemType.SHARED_LINK -> SharedLinkPostItemViewHolder(viewGroup)
                PostItemType.USER_SHARED_LINK_OF_REQUIREMENT -> UserSharedLinkOfRequirementItemViewHolder(viewGroup)
                PostItemType.LINKED_USERS -> WeeklyLinkedUsersPostItemViewHolder(viewGroup)
                PostItemType.UPDATED_PROFILES -> WeeklyUpdatedProfilesPostItemViewHolder(viewGroup)
                PostItemType.NIKKEI -> NikkeiPostItemViewHolder(viewGroup)
                PostItemType.SERVICE_MESSAGE -> ServiceMessagePostItemViewHolder(viewGroup)
                // These five types get an empty anonymous holder. resolve maps no item to any of
                // them, so no bindPostItem branch ever casts such a holder.
                PostItemType.USER_SHARED_LINK_CONTENT_NORMAL,
                PostItemType.POST_SHARE_FOR_SHARED_LINK,
                PostItemType.POST_SHARE_FOR_USER_POST,
                PostItemType.POST_SHARE_NOT_FOUND,
                PostItemType.COMPANY_PAGE_ANNOUNCEMENT -> object : PostItemViewHolder(viewGroup) {}
                // Two view types share one holder class. RecyclerView keeps a separate recycled
                // pool for each view type, so holders of this class are not exchanged between the
                // two types.
                PostItemType.JOINED_COMPANY_NEWS,
                PostItemType.COMPETITOR_NEWS -> CompetitorAndJoinedNewsViewHolder(viewGroup)
                PostItemType.LINKED_COMPANY_NEWS -> LinkedCompanyNewsViewHolder(viewGroup)
                PostItemType.RECOMMENDED_HIRING_REQUIREMENT -> RecommendedFenraBexPostItemViewHolder(viewGroup)
                // The targeting and followed-company subtypes build the same holder class under
                // different view types.
                PostItemType.TARGETING_HIRING_REQUIREMENT -> FenraBexPostItemViewHolder(viewGroup)
                PostItemType.FOLLOWED_COMPANY_HIRING_REQUIREMENT -> FenraBexPostItemViewHolder(viewGroup)
                PostItemType.UPDATED_SKILL -> UpdateSkillPostItemViewHolder(viewGroup)
                PostItemType.TREND_NEWS -> TrendNewsPostItemViewHolder(viewGroup)
                PostItemType.EVENT_SHARE -> EventPostItemViewHolder(viewGroup)
                PostItemType.EVENT_LIKE -> EventPostItemViewHolder(viewGroup)
                // UNKNOWN, the type EmptyPostItem resolves to, gets an anonymous subclass of
                // UnknownPostItemViewHolder using the unknown frame layout. bindPostItem does
                // nothing for it.
                PostItemType.UNKNOWN ->
                    object : UnknownPostItemViewHolder(viewGroup, R.layout.post_item_unknown_frame) {}
            }
        }
    }

    /**
     * RecyclerView で使う ViewType。
     * toIntValue() で int 値に変換する。
     */
    enum class PostItemType {
        /**
         * The declaration order sets the view-type number, since toIntValue() returns the ordinal.
         * CARD_UPDATE is 0, and UNKNOWN is 34, the last of 35 entries. Inserting an entry
         * renumbers every entry after it.
         */
        CARD_UPDATE,
        CAREER_SUMMARY,
        EDUCATIONAL_RECORD,
        UPDATED_SKILL,
        USER_POST,
        SHARED_LINK,
        POST_SHARE,
        COMPETITOR_NEWS,
        LINKED_COMPANY_NEWS,
        JOINED_COMPANY_NEWS,
        PAST_CARDS_CHANGED,
        USER_SHARED_LINK_OF_REQUIREMENT,
        TREND_NEWS,
        DISPLAY_CARD_ADD,
        PAST_CARD_ADD,
        CURRENT_SUB_CARD_ADD,
        USER_SHARED_LINK_CONTENT_NORMAL,
        POST_SHARE_FOR_SHARED_LINK,
        POST_SHARE_FOR_USER_POST,
        POST_SHARE_NOT_FOUND,
        SERVICE_MESSAGE,
        COMPANY_POST,
        COMPANY_SHARED_LINK,
        COMPANY_SHARED_LINK_OF_REQUIREMENT,
        RECOMMENDED_HIRING_REQUIREMENT,
        TARGETING_HIRING_REQUIREMENT,
        FOLLOWED_COMPANY_HIRING_REQUIREMENT,
        NIKKEI,
        LINKED_USERS,
        UPDATED_PROFILES,
        EVENT_SHARE,
        EVENT_LIKE,
        LOADING_FOOTER,
        COMPANY_PAGE_ANNOUNCEMENT,
        UNKNOWN;

        /**
         * The reverse lookup is the firstOrNull search in createViewHolder, which depends on this
         * returning the ordinal.
         */
        fun toIntValue(): Int = ordinal

        companion object {
            /**
             * Every PostItem kind maps to one entry here. EmptyPostItem maps to UNKNOWN, which
             * gets the unknown frame holder, and bindPostItem leaves it unbound. The two
             * FenraBexPostItem subtypes get separate types.
             */
            fun resolve(postItem: PostItem): PostItemType = when (postItem) {
                is UserPostItem -> USER_POST
                is PostSharePostItem -> POST_SHARE
                is CardUpdatePostItem -> CARD_UPDATE
                is DisplayCardAddPostItem -> DISPLAY_CARD_ADD
                is PastCardAddPostItem -> PAST_CARD_ADD
                is CurrentSubCardAddPostItem -> CURRENT_SUB_CARD_ADD
                is CareerSummaryPostItem -> CAREER_SUMMARY
                is NordaTorUpdatePostItem -> EDUCATIONAL_RECORD
                is CompanyPostItem -> COMPANY_POST
                is CompanySharedLinkPostItem -> COMPANY_SHARED_LINK
                is CompanySharedLinkOfRequirementPostItem -> COMPANY_SHARED_LINK_OF_REQUIREMENT
                is SharedLinkPostItem -> SHARED_LINK
                is UserSharedLinkOfRequirementPostItem -> USER_SHARED_LINK_OF_REQUIREMENT
                is WeeklyLinkedUsersPostItem -> LINKED_USERS
                is WeeklyUpdatedProfilesPostItem -> UPDATED_PROFILES
                is NikkeiPostItem -> NIKKEI
                is ServiceMessagePostItem -> SERVICE_MESSAGE
                is LoadingFooter -> LOADING_FOOTER
                is CompetitorNewsPostItem -> COMPETITOR_NEWS
                is JoinedCompanyNewsPostItem -> JOINED_COMPANY_NEWS
                is LinkedCompanyNewsPostItem -> LINKED_COMPANY_NEWS
                is PastCardsChangedPostItem -> PAST_CARDS_CHANGED
                is RecommendedFenraBexPostItem -> RECOMMENDED_HIRING_REQUIREMENT
                is FenraBexPostItem.Targeting -> TARGETING_HIRING_REQUIREMENT
                is FenraBexPostItem.FollowedCompany -> FOLLOWED_COMPANY_HIRING_REQUIREMENT
                is UpdatedSkillTagPostItem -> UPDATED_SKILL
                is TrendNewsPostItem -> TREND_NEWS
                is EventSharePostItem -> EVENT_SHARE
                is EventLikePostItem -> EVENT_LIKE
                is EmptyPostItem -> UNKNOWN
            }
        }
    }
}
