/*
 * Shows one post and its comments in a RecyclerView: position 0 is the post held by postItemStore,
 * and positions 1 to n are the entries of postCommentsStore. onAttachedToRecyclerView subscribes
 * to both stores and turns their emissions into notify calls, shifting comment changes by one so
 * the post keeps row 0. The subscriptions go into a DisposableGroup, and the DisposableContainer
 * methods forward to that group. getItemViewType maps the post's class to a PostItemType ordinal,
 * and onCreateViewHolder maps that number back to a holder class. onBindViewHolder then picks the
 * binder for the same class and casts the holder to match, so these three methods must be changed
 * together. Binders come from injected providers and are resolved on first use, through lazy
 * properties or dagger Lazy.get().
 */
package net.dorviria.component.postDetail.ui.postDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import binders.CardUpdatePostItemBinder
import binders.CareerSummaryPostItemBinder
import binders.CompanyPostItemBinder
import binders.CompanySharedLinkOfRequirementPostItemBinder
import binders.CompanySharedLinkPostItemBinder
import binders.CurrentSubCardAddPostItemBinder
import binders.DisplayCardAddPostItemBinder
import binders.EducationalRecordsPostItemBinder
import binders.PastCardAddPostItemBinder
import app.postdetail.PastCardsChangedPostItemBinder
import app.postdetail.PostDetailActions
import binders.PostDetailCompetitorNewsPostItemBinder
import binders.PostDetailEventSharePostItemBinder
import binders.PostDetailJoinedCompanyNewsPostItemBinder
import binders.PostDetailLinkedCompanyNewsPostItemBinder
import binders.PostDetailNikkeiPostItemBinder
import binders.PostDetailRecommendedHiringRequirementPostItemBinder
import app.postdetail.PostDetailTrendNewsPostItemBinder
import binders.PostDetailUpdatedSkillPostItemBinder
import binders.PostDetailWeeklyLinkedUsersPostItemBinder
import binders.PostDetailWeeklyUpdatedProfilesPostItemBinder
import binders.PostSharePostItemBinder
import binders.SharedLinkPostItemBinder
import binders.UserPostItemBinder
import binders.UserSharedLinkOfRequirementPostItemBinder
import binders.setGroupText
import binding.bindPostMeta
import binding.bindWeeklyPostHeader
import cardimage.ImageRequest
import cardimage.loadCardImage
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.injection3.PostDetailInjector
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import net.dorviria.R
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCardUpdatePostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCareerSummaryPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCommentViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanyPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanySharedLinkOfRequirementPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCompanySharedLinkPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailCurrentSubCardAddPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailDisplayCardAddPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailEducationalRecordsPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailEventSharePostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailListPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailNikkeiPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPastCardAddPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPastCardsChangedPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailPostSharePostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailRecommendedFenraBexPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailSharedLinkPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailTrendNewsPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUpdatedSkillPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUserPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailUserSharedLinkOfRequirementPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyLinkedUsersPostItemViewHolder
import net.dorviria.component.postDetail.ui.postDetail.viewHolders.PostDetailWeeklyUpdatedProfilesPostItemViewHolder
import net.dorviria.domain.actionlog.ActionId
import net.dorviria.domain.card.CardImage
import observablelist.toAdapterConsumer
import option.None
import option.Some
import option.toOption
import app.feed.post.CardUpdatePostItem
import app.feed.post.CareerSummaryPostItem
import app.feed.post.CommentItem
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
import app.feed.post.FeedItem
import app.feed.post.JoinedCompanyNewsPostItem
import app.feed.post.LinkedCompanyNewsPostItem
import app.feed.post.LoadingFooter
import app.feed.post.NikkeiPostItem
import app.feed.post.PastCardAddPostItem
import app.feed.post.PastCardsChangedPostItem
import app.feed.post.PostItem2
import app.feed.post.FenraBexPostItem
import app.feed.post.PostListSource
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
import linktext.ClickableLinkMovementMethod
import app.ui.aldanor.UserListItemHolder2
import util.createFormat
import util.dpToPx
import util.requireNonNullValue
import viewext.setEndDrawable
import viewext.setStartDrawable
import viewext.setTextOrGone
import viewext.setVisibleOrGone
import viewtype.ViewTypeMessage
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable
import dagger.Lazy

/**
 * Each post kind has its own binder source. SwitchingProvider entries are declared with a star
 * type, so the lazy properties below cast their result to the concrete binder. Lazy entries are
 * already typed and are resolved with get() inside onBindViewHolder. postDetailCommentBinder
 * serves every comment row: image loaders, the self check, the message text binder, the context
 * and the click actions for profile, company page, menu, like and links.
 */
class PostDetailAdapter(
    val postItemStore: PostListSource,
    val postCommentsStore: CommentItem,
    val postDetailUserPostItemBinderProvider: PostDetailInjector.SwitchingProvider<*>,
    val postDetailPostSharePostItemBinderProvider: PostDetailInjector.SwitchingProvider<*>,
    val postDetailCardUpdatePostItemBinderProvider: PostDetailInjector.SwitchingProvider<*>,
    val postDetailDisplayCardAddPostItemBinderProvider: PostDetailInjector.SwitchingProvider<*>,
    val postDetailPastCardAddPostItemBinderProvider: PostDetailInjector.SwitchingProvider<*>,
    val postDetailCurrentSubCardAddPostItemBinderProvider: PostDetailInjector.SwitchingProvider<*>,
    val postDetailPastCardsChangedPostItemBinder: PostDetailInjector.SwitchingProvider<*>,
    val postDetailCareerSummaryPostItemBinderProvider: PostDetailInjector.SwitchingProvider<*>,
    val postDetailEducationalRecordsPostItemBinderProvider: PostDetailInjector.SwitchingProvider<*>,
    val postDetailCompanyPostItemBinderProvider: PostDetailInjector.SwitchingProvider<*>,
    val postDetailCompanySharedLinkPostItemBinderProvider: PostDetailInjector.SwitchingProvider<*>,
    val postDetailUserSharedLinkPostItemBinderProvider: PostDetailInjector.SwitchingProvider<*>,
    val postDetailCompanySharedLinkOfRequirementPostItemBinderProvider: PostDetailInjector.SwitchingProvider<*>,
    val postDetailSharedLinkPostItemBinderProvider: PostDetailInjector.SwitchingProvider<*>,
    val postDetailWeeklyLinkedUsersPostItemBinder: Lazy<PostDetailWeeklyLinkedUsersPostItemBinder>,
    val postDetailWeeklyUpdatedProfilesPostItemBinder: Lazy<PostDetailWeeklyUpdatedProfilesPostItemBinder>,
    val postDetailNikkeiPostItemBinder: Lazy<PostDetailNikkeiPostItemBinder>,
    val postDetailCompetitorNewsPostItemBinder: Lazy<PostDetailCompetitorNewsPostItemBinder>,
    val postDetailJoinedCompanyNewsPostItemBinder: Lazy<PostDetailJoinedCompanyNewsPostItemBinder>,
    val postDetailLinkedCompanyNewsPostItemBinder: Lazy<PostDetailLinkedCompanyNewsPostItemBinder>,
    val postDetailUpdatedSkillPostItemBinder: Lazy<PostDetailUpdatedSkillPostItemBinder>,
    val postDetailRecommendedFenraBexPostItemBinder: Lazy<PostDetailRecommendedHiringRequirementPostItemBinder>,
    val postDetailTrendNewsPostItemBinder: Lazy<PostDetailTrendNewsPostItemBinder>,
    val postDetailEventSharePostItemBinder: Lazy<PostDetailEventSharePostItemBinder>,
    val postDetailCommentBinder: PostDetailActions,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    DisposableContainer {

    // Holds the two store subscriptions made on attach. add, addChild and dispose all delegate
    // here, so whoever holds this adapter as a DisposableContainer reaches this same group.
    private val disposables = DisposableGroup()

    // The integers that RecyclerView passes from getItemViewType to onCreateViewHolder are the
    // ordinals of these 32 entries. Both directions go through toIntValue, so the mapping stays
    // consistent only as long as neither side is changed alone.
    enum class PostItemType {
        CARD_UPDATE,
        CAREER_SUMMARY,
        EDUCATIONAL_RECORD,
        USER_POST,
        SHARED_LINK,
        POST_SHARE,
        COMPETITOR_NEWS,
        LINKED_COMPANY_NEWS,
        JOINED_COMPANY_NEWS,
        UPDATED_SKILL_TAGS_POST,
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
        NIKKEI,
        LINKED_USERS,
        UPDATED_PROFILES,
        COMPANY_PAGE_ANNOUNCEMENT,
        COMMENT,
        EVENT_SHARE,
        UNKNOWN,
    ;
        // Ordinal based: CARD_UPDATE is 0, USER_POST is 3 and COMMENT is 29. Inserting an entry
        // before COMMENT would make every comment row type 30.
        fun toIntValue(): Int = ordinal
        companion object
    }

    // Resolved on first access, which is the first bind of that post kind, and reused for every
    // later bind. The cast is checked at that moment too: a provider that yields another class
    // fails with ClassCastException at the first bind, not when the adapter is built.
    val userPostItemBinder: UserPostItemBinder
        by lazy { postDetailUserPostItemBinderProvider.get() as UserPostItemBinder }
    val postSharePostItemBinder: PostSharePostItemBinder
        by lazy { postDetailPostSharePostItemBinderProvider.get() as PostSharePostItemBinder }

    val cardUpdatePostItemBinder: CardUpdatePostItemBinder
        by lazy { postDetailCardUpdatePostItemBinderProvider.get() as CardUpdatePostItemBinder }

    val displayCardAddPostItemBinder: DisplayCardAddPostItemBinder
        by lazy { postDetailDisplayCardAddPostItemBinderProvider.get() as DisplayCardAddPostItemBinder }
    val pastCardAddPostItemBinder: PastCardAddPostItemBinder
        by lazy { postDetailPastCardAddPostItemBinderProvider.get() as PastCardAddPostItemBinder }
    val currentSubCardAddPostItemBinder: CurrentSubCardAddPostItemBinder
        by lazy { postDetailCurrentSubCardAddPostItemBinderProvider.get() as CurrentSubCardAddPostItemBinder }
    val careerSummaryPostItemBinder: CareerSummaryPostItemBinder
        by lazy { postDetailCareerSummaryPostItemBinderProvider.get() as CareerSummaryPostItemBinder }
    val companyPostItemBinder: CompanyPostItemBinder
        by lazy { postDetailCompanyPostItemBinderProvider.get() as CompanyPostItemBinder }
    val educationalRecordsPostItemBinder: EducationalRecordsPostItemBinder
        by lazy { postDetailEducationalRecordsPostItemBinderProvider.get() as EducationalRecordsPostItemBinder }
    val companySharedLinkPostItemBinder: CompanySharedLinkPostItemBinder
        by lazy { postDetailCompanySharedLinkPostItemBinderProvider.get() as CompanySharedLinkPostItemBinder }
    val companySharedLinkOfRequirementPostItemBinder: CompanySharedLinkOfRequirementPostItemBinder
        by lazy {
            postDetailCompanySharedLinkOfRequirementPostItemBinderProvider.get() as
                CompanySharedLinkOfRequirementPostItemBinder
        }

    // Reads the provider named for user shared links but casts its result to the requirement
    // variant. Plain SharedLinkPostItem rows use postDetailSharedLinkPostItemBinderProvider below.
    val userSharedLinkOfRequirementPostItemBinder: UserSharedLinkOfRequirementPostItemBinder
        by lazy { postDetailUserSharedLinkPostItemBinderProvider.get() as UserSharedLinkOfRequirementPostItemBinder }

    val sharedLinkPostItemBinder: SharedLinkPostItemBinder
        by lazy { postDetailSharedLinkPostItemBinderProvider.get() as SharedLinkPostItemBinder }

    // Child containers join the same group as this adapter's own subscriptions.
    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }

    override fun add(disposable: Disposable, tag: String?) {
        disposables.add(disposable, tag)
    }

    override fun dispose(tag: String?) {
        disposables.dispose(tag)
    }

    // Turns store emissions into adapter notifications. The post stream drives either a whole-list
    // refresh or a refresh of row 0. The comment stream drives fine-grained changes through
    // toAdapterConsumer. Errors from either stream go to RxJava's missing-error handling, which
    // reports them through RxJavaPlugins rather than to this adapter.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Whether the list was last told of a post; without one it has no rows at all.
        var postShown = false
        // An example run of the post stream. Some(a) arriving while no post is shown calls
        // notifyDataSetChanged, and the list grows to one plus the comment count. A later Some(b)
        // refreshes only row 0. A following None calls notifyDataSetChanged again, and
        // getItemCount drops to 0.
        val postItemDisposable = postItemStore.observe()
            .subscribe(
                { post ->
                    // A post that arrives or leaves adds or drops every row, its comments
                    // included, so the whole list is redrawn. Any other post emission redraws
                    // only position 0. If the post's class changed, RecyclerView asks
                    // getItemViewType again and creates a matching holder; comment rows are not
                    // rebound.
                    if (postShown != (post is Some)) notifyDataSetChanged() else notifyItemChanged(0)
                    // Updated after notifying, so the comparison above always sees the state left
                    // by the previous emission.
                    postShown = post is Some
                },
                Functions.ON_ERROR_MISSING,
                Functions.EMPTY_ACTION,
            )
        disposables.addDisposable(postItemDisposable)

        // Comment changes are shifted by one because position 0 holds the post itself.
        val commentsDisposable = postCommentsStore.observeChanges()
            .map { change -> change.offsetBy(1) }
            .subscribe(toAdapterConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
        disposables.addDisposable(commentsDisposable)
    }

    // Position 0 is the post, and any other position is a comment. getOrThrow needs a post to be
    // present; getItemCount returns 0 without one, so RecyclerView asks for no position in that
    // case. Example: a UserPostItem gives USER_POST, which is view type 3.
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            // This when is used as an expression with no else branch, so it must cover every item
            // class. Adding a class makes this line fail to compile until the class is mapped. The
            // kinds that throw IllegalStateException here have no detail row.
            // NordaTorUpdatePostItem maps to EDUCATIONAL_RECORD and is later bound from its
            // educationalRecords.
            val postItemType = when (postItemStore.value.getOrThrow()) {
                is UserPostItem -> PostItemType.USER_POST
                is PostSharePostItem -> PostItemType.POST_SHARE
                is CardUpdatePostItem -> PostItemType.CARD_UPDATE
                is DisplayCardAddPostItem -> PostItemType.DISPLAY_CARD_ADD
                is PastCardAddPostItem -> PostItemType.PAST_CARD_ADD
                is CurrentSubCardAddPostItem -> PostItemType.CURRENT_SUB_CARD_ADD
                is CareerSummaryPostItem -> PostItemType.CAREER_SUMMARY
                is NordaTorUpdatePostItem -> PostItemType.EDUCATIONAL_RECORD
                is CompanyPostItem -> PostItemType.COMPANY_POST
                is CompanySharedLinkPostItem -> PostItemType.COMPANY_SHARED_LINK
                is CompanySharedLinkOfRequirementPostItem -> PostItemType.COMPANY_SHARED_LINK_OF_REQUIREMENT
                is UserSharedLinkOfRequirementPostItem -> PostItemType.USER_SHARED_LINK_OF_REQUIREMENT
                is SharedLinkPostItem -> PostItemType.SHARED_LINK
                is WeeklyLinkedUsersPostItem -> PostItemType.LINKED_USERS
                is WeeklyUpdatedProfilesPostItem -> PostItemType.UPDATED_PROFILES
                is NikkeiPostItem -> PostItemType.NIKKEI
                is ServiceMessagePostItem -> PostItemType.SERVICE_MESSAGE
                is CompetitorNewsPostItem -> PostItemType.COMPETITOR_NEWS
                is JoinedCompanyNewsPostItem -> PostItemType.JOINED_COMPANY_NEWS
                is LinkedCompanyNewsPostItem -> PostItemType.LINKED_COMPANY_NEWS
                is PastCardsChangedPostItem -> PostItemType.PAST_CARDS_CHANGED
                is UpdatedSkillTagPostItem -> PostItemType.UPDATED_SKILL_TAGS_POST
                is EmptyPostItem -> PostItemType.UNKNOWN
                is RecommendedFenraBexPostItem -> PostItemType.RECOMMENDED_HIRING_REQUIREMENT

                is FenraBexPostItem.Targeting -> throw IllegalStateException()
                is FenraBexPostItem.FollowedCompany -> throw IllegalStateException()

                is TrendNewsPostItem -> PostItemType.TREND_NEWS
                is LoadingFooter -> throw IllegalStateException()
                is EventSharePostItem -> PostItemType.EVENT_SHARE
                is EventLikePostItem -> throw IllegalStateException()
            }
            return postItemType.toIntValue()
        }
        // Every comment reports the same type. Comment holders therefore recycle only among
        // comment rows and are never handed to the post row.
        return PostItemType.COMMENT.toIntValue()
    }

    // The post itself is shown at position 0, followed by its comments.
    override fun getItemCount(): Int {
        // Example: a post with 3 comments gives 4 rows, with the post at 0 and the comments at 1,
        // 2 and 3. Without a post the count is 0, even if the comment store still holds entries.
        return when (postItemStore.value) {
            is None -> 0
            is Some -> (postCommentsStore.size + 1)
        }
    }

    // Reverses getItemViewType. SERVICE_MESSAGE and UNKNOWN stop with error(). getItemViewType
    // produces these types for ServiceMessagePostItem and EmptyPostItem, so such a post fails
    // here, before onBindViewHolder reaches its own error branches for them.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // firstOrNull scans the 32 entries and returns null for a number that is not an ordinal,
        // such as -1 or 40.
        val postItemType = PostItemType.entries.firstOrNull { it.toIntValue() == viewType }
        // The when below has no null branch, so this call has to narrow postItemType to non-null.
        // A null value does not get past this call.
        requireNonNullValue(postItemType, ViewTypeMessage(viewType))
        return when (postItemType) {
            PostItemType.CARD_UPDATE -> PostDetailCardUpdatePostItemViewHolder(parent)
            PostItemType.CAREER_SUMMARY -> PostDetailCareerSummaryPostItemViewHolder(parent)
            PostItemType.EDUCATIONAL_RECORD -> PostDetailEducationalRecordsPostItemViewHolder(parent)
            PostItemType.USER_POST -> PostDetailUserPostItemViewHolder(parent)
            PostItemType.POST_SHARE -> PostDetailPostSharePostItemViewHolder(parent)
            PostItemType.DISPLAY_CARD_ADD -> PostDetailDisplayCardAddPostItemViewHolder(parent)
            PostItemType.PAST_CARD_ADD -> PostDetailPastCardAddPostItemViewHolder(parent)
            PostItemType.CURRENT_SUB_CARD_ADD -> PostDetailCurrentSubCardAddPostItemViewHolder(parent)
            PostItemType.COMPANY_POST -> PostDetailCompanyPostItemViewHolder(parent)
            PostItemType.COMPANY_SHARED_LINK -> PostDetailCompanySharedLinkPostItemViewHolder(parent)
            PostItemType.COMPANY_SHARED_LINK_OF_REQUIREMENT -> PostDetailCompanySharedLinkOfRequirementPostItemViewHolder(parent)
            PostItemType.USER_SHARED_LINK_OF_REQUIREMENT -> PostDetailUserSharedLinkOfRequirementPostItemViewHolder(parent)
            PostItemType.SHARED_LINK -> PostDetailSharedLinkPostItemViewHolder(parent)
            PostItemType.USER_SHARED_LINK_CONTENT_NORMAL,
            PostItemType.POST_SHARE_FOR_SHARED_LINK,
            PostItemType.POST_SHARE_FOR_USER_POST,
            PostItemType.POST_SHARE_NOT_FOUND,
            PostItemType.COMPANY_PAGE_ANNOUNCEMENT,
            -> TODO()

            PostItemType.PAST_CARDS_CHANGED -> PostDetailPastCardsChangedPostItemViewHolder(parent)
            PostItemType.SERVICE_MESSAGE -> error("ServiceMessageは詳細画面を持ちません！")
            PostItemType.NIKKEI -> PostDetailNikkeiPostItemViewHolder(parent)
            PostItemType.LINKED_USERS -> PostDetailWeeklyLinkedUsersPostItemViewHolder(parent)
            PostItemType.UPDATED_PROFILES -> PostDetailWeeklyUpdatedProfilesPostItemViewHolder(parent)
            // The three news kinds share PostDetailListPostItemViewHolder. onBindViewHolder
            // chooses the competitor, joined-company or linked-company binder from the post's
            // class, not from the holder.
            PostItemType.COMPETITOR_NEWS -> PostDetailListPostItemViewHolder(parent)
            PostItemType.JOINED_COMPANY_NEWS, PostItemType.LINKED_COMPANY_NEWS ->
                PostDetailListPostItemViewHolder(parent)
            PostItemType.UPDATED_SKILL_TAGS_POST -> PostDetailUpdatedSkillPostItemViewHolder(parent)
            // Created for every position other than 0. onBindViewHolder recognises this holder by
            // its class.
            PostItemType.COMMENT -> PostDetailCommentViewHolder(parent)
            PostItemType.RECOMMENDED_HIRING_REQUIREMENT ->
                PostDetailRecommendedFenraBexPostItemViewHolder(parent)

            PostItemType.TREND_NEWS -> PostDetailTrendNewsPostItemViewHolder(parent)
            PostItemType.EVENT_SHARE -> PostDetailEventSharePostItemViewHolder(parent)
            PostItemType.UNKNOWN -> error("存在しない投稿種別です")
        }
    }

    // Comment rows are told apart by holder class, and the post row by the current post's class.
    // For the post, the holder is cast to the class that onCreateViewHolder makes for that kind.
    // The cast holds as long as the post's class matches the view type the holder was created for;
    // the post stream keeps this by notifying row 0 on every emission.
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is PostDetailCommentViewHolder) {
            // Position p shows comment p - 1, which matches the offsetBy(1) applied to the change
            // stream. For example, position 1 shows comment 0.
            val comment = postCommentsStore.get(position - 1)
            val binder = postDetailCommentBinder
            // Both branches set the visibility of both icon views, the name's end drawable, the
            // menu button and the click listeners. A recycled row therefore keeps nothing from the
            // comment it showed before. The unused icon is INVISIBLE rather than GONE, so it still
            // takes up its space. A publisher of any other kind throws.
            when (val publisher = comment.publisher) {
                is FeedItem.Publisher.PersonPublisher -> {
                    viewHolder.profileImageView.visibility = View.VISIBLE
                    viewHolder.companyIconView.visibility = View.INVISIBLE
                    binder.profileImageLoader.load(viewHolder.profileImageView, publisher.icon, null)
                    viewHolder.name.text = publisher.name
                    // The person's status icon is the badge after the name, as in the feed header.
                    viewHolder.name.setEndDrawable(publisher.statusIcon)
                    viewHolder.descriptionView.text = publisher.companyNameDepartmentAndTitle
                    // Only another person's comment gets the menu button; on one's own comment it
                    // is hidden. The long press set at the end still opens the menu for every
                    // comment.
                    if (binder.selfChecker.isSelf(publisher.personId)) {
                        viewHolder.menuButton.visibility = View.GONE
                    } else {
                        viewHolder.menuButton.visibility = View.VISIBLE
                        viewHolder.menuButton.setOnClickListener { binder.showCommentMenu(comment) }
                    }
                    viewHolder.name.setOnClickListener { binder.openUserProfile(publisher) }
                    viewHolder.profileImageView.setOnClickListener { binder.openUserProfile(publisher) }
                }
                is FeedItem.Publisher.CompanyPublisher -> {
                    viewHolder.companyIconView.visibility = View.VISIBLE
                    viewHolder.profileImageView.visibility = View.INVISIBLE
                    binder.companyIconLoader.load(viewHolder.companyIconView, publisher.icon)
                    viewHolder.name.text = publisher.name
                    // Company rows pass resource id 0 here, where person rows pass their status
                    // icon. The drawable is therefore set on every bind, whichever publisher kind
                    // the row shows.
                    viewHolder.name.setEndDrawable(0)
                    // Company comments always show the menu button, because the self check
                    // compares person ids only.
                    viewHolder.menuButton.visibility = View.VISIBLE
                    viewHolder.menuButton.setOnClickListener { binder.showCommentMenu(comment) }
                    viewHolder.name.setOnClickListener { binder.openCompanyPage(publisher) }
                    viewHolder.companyIconView.setOnClickListener { binder.openCompanyPage(publisher) }
                }
                else -> throw IllegalStateException("comment publisher should not be system")
            }
            // Links inside the message call openUrl through this movement method. The same handler
            // is passed to messageTextBinder below.
            viewHolder.message.movementMethod = ClickableLinkMovementMethod { url -> binder.openUrl(url) }
            // Setting a movement method makes a TextView clickable and long-clickable. These two
            // lines therefore have to come after it, so that the message text does not take the
            // long press itself.
            viewHolder.message.isClickable = false
            viewHolder.message.isLongClickable = false
            binder.messageTextBinder.bind(viewHolder.message, comment.message) { url -> binder.openUrl(url) }
            viewHolder.likeButton.setOnClickListener { binder.toggleLike(comment) }
            // Liked comments use blue text and the blue icon, and all others use gray. Example: a
            // likeCount of 0 passes an empty string rather than "0", and a likeCount of 5 shows
            // "5".
            val isLiked = comment.isAlreadyLiked
            val colorRes = if (isLiked) R.color.eight_blue else R.color.medium_gray
            val drawableRes = if (isLiked) R.drawable.good_comment_blue else R.drawable.ic_good_comment_gray
            val context = binder.context
            viewHolder.likeButton.setTextColor(ContextCompat.getColor(context, colorRes))
            val likeCountView = viewHolder.likeCountView
            val likeCount = comment.likeCount
            likeCountView.setTextOrGone(if (likeCount > 0) likeCount.toString() else "")
            likeCountView.setTextColor(ContextCompat.getColor(likeCountView.context, colorRes))
            likeCountView.setStartDrawable(drawableRes)

            // Comments from today show only the time; older ones use the longer format.
            val createdAt = comment.postedAt
            // Year, month and date are compared together, so the same day number in another month
            // or year does not count as today. Both Calendars use the default time zone, so the
            // check follows local time. Example: a comment at 23:50 yesterday, viewed at 00:10,
            // gets message_time_2.
            val commentTime = Calendar.getInstance()
            commentTime.time = createdAt
            val now = Calendar.getInstance()
            now.time = Date()
            val isSameDay = listOf(Calendar.YEAR, Calendar.MONTH, Calendar.DATE)
                .all { field -> commentTime.get(field) == now.get(field) }
            val formatRes = if (isSameDay) R.string.message_time_3 else R.string.message_time_2
            viewHolder.dateView.text = createFormat(context, formatRes).format(createdAt)
            // Returning true consumes the long press, so no further long-click handling runs for
            // this row.
            viewHolder.itemView.setOnLongClickListener {
                binder.showCommentMenu(comment)
                true
            }
            // Ends the comment binding, so the post dispatch below runs only for row 0.
            return
        }

        // Re-reads the current post from the store instead of keeping a copy, so a
        // notifyItemChanged(0) binds the latest emission. Each branch takes its binder from a lazy
        // property, from Lazy.get() or straight from a provider. Kinds with no detail row throw.
        when (val postItem = postItemStore.value.getOrThrow()) {
            is UserPostItem -> {
                // Post rows are split into header, meta, content and reactions parts. Each part is
                // filled by the binder's matching sub-binder.
                val binder = userPostItemBinder
                val holder = viewHolder as PostDetailUserPostItemViewHolder
                binder.headerBinder.bind(holder.header, postItem)
                binder.metaBinder.bind(holder.meta, postItem)
                binder.contentBinder.bind(holder.content, postItem)
                binder.reactionsBinder.bind(holder.reactions, postItem)
            }
            is PostSharePostItem -> {
                val binder = postSharePostItemBinder
                val holder = viewHolder as PostDetailPostSharePostItemViewHolder
                binder.headerBinder.bind(holder.header, postItem)
                binder.metaBinder.bind(holder.meta, postItem)
                // The share's own header, meta and reactions are shown, while the nested part
                // shows the shared post's item.
                binder.sourcePostBinder.bind(holder.sourcePost, postItem.sourcePostItem)
                binder.reactionsBinder.bind(holder.reactions, postItem)
            }

            is CardUpdatePostItem -> {
                val binder = cardUpdatePostItemBinder
                val holder = viewHolder as PostDetailCardUpdatePostItemViewHolder
                binder.headerBinder.bind(holder.header, postItem)
                binder.reactionsBinder.bind(holder.reactions, postItem)
                binder.metaBinder.bind(holder.meta, postItem)
                val contentHolder = holder.content
                val contentBinder = binder.contentBinder
                // An ImageRequest left in the view's tag by an earlier bind of this recycled view
                // is cleared before a new load starts. The new request is stored in the tag so
                // that the next bind can clear it in turn. A NoImage post only sets its resource
                // and leaves the already-cleared request in the tag.
                val cardImageView = contentHolder.cardImageView
                (cardImageView.tag as? ImageRequest)?.clear()
                when (val cardImage = postItem.cardImage) {
                    is CardImage.Url ->
                        cardImageView.tag = loadCardImage(contentBinder.cardImageLoader, cardImage, cardImageView)
                    is CardImage.NoImage -> cardImageView.setImageResource(cardImage.imageResId)
                }
                contentHolder.cardImageView.setOnClickListener { contentBinder.openCardImage(postItem) }
                // Both the updated and the previous card attributes are shown. Each field goes
                // through setGroupText with its own group and text view.
                val newCardInfo = postItem.updateAttributes
                setGroupText(contentHolder.newCompanyNameGroup, contentHolder.newCompanyNameView, newCardInfo.companyName)
                setGroupText(contentHolder.newDepartmentGroup, contentHolder.newDepartmentView, newCardInfo.department)
                setGroupText(contentHolder.newTitleGroup, contentHolder.newTitleView, newCardInfo.title)
                setGroupText(contentHolder.newAddressGroup, contentHolder.newAddressView, newCardInfo.address)
                setGroupText(contentHolder.newPostalCodeGroup, contentHolder.newPostalCodeView, newCardInfo.postalCode)
                val oldCardInfo = postItem.beforeAttributes
                setGroupText(contentHolder.oldCompanyNameGroup, contentHolder.oldCompanyNameView, oldCardInfo.companyName)
                setGroupText(contentHolder.oldDepartmentGroup, contentHolder.oldDepartmentView, oldCardInfo.department)
                setGroupText(contentHolder.oldTitleGroup, contentHolder.oldTitleView, oldCardInfo.title)
                setGroupText(contentHolder.oldAddressGroup, contentHolder.oldAddressView, oldCardInfo.address)
                setGroupText(contentHolder.oldPostalCodeGroup, contentHolder.oldPostalCodeView, oldCardInfo.postalCode)
                // Hidden when the post's publisher isMe. The same rule repeats in each card,
                // career and education kind below.
                contentHolder.actionButton.setVisibleOrGone(!postItem.header.publisher.isMe)
                contentHolder.actionButton.setOnClickListener { contentBinder.onActionButtonClick(postItem) }
            }
            is DisplayCardAddPostItem -> {
                val binder = displayCardAddPostItemBinder
                val holder = viewHolder as PostDetailDisplayCardAddPostItemViewHolder
                binder.headerBinder.bind(holder.header, postItem)
                binder.reactionsBinder.bind(holder.reactions, postItem)
                binder.metaBinder.bind(holder.meta, postItem)
                val contentHolder = holder.content
                val contentBinder = binder.contentBinder
                val cardImageView = contentHolder.cardImageView
                (cardImageView.tag as? ImageRequest)?.clear()
                // Uses the same tag handling as the card update branch: clear the old request,
                // then store the new one.
                when (val cardImage = postItem.cardImage) {
                    is CardImage.Url ->
                        cardImageView.tag = loadCardImage(contentBinder.cardImageLoader, cardImage, cardImageView)
                    is CardImage.NoImage -> cardImageView.setImageResource(cardImage.imageResId)
                }
                contentHolder.cardImageView.setOnClickListener { contentBinder.openCardImage(postItem) }
                setGroupText(contentHolder.companyNameGroup, contentHolder.companyNameView, postItem.updaterCompanyName)
                setGroupText(contentHolder.departmentGroup, contentHolder.departmentView, postItem.updaterDepartment)
                setGroupText(contentHolder.titleGroup, contentHolder.titleView, postItem.updaterTitle)
                setGroupText(contentHolder.addressGroup, contentHolder.addressView, postItem.updaterAddress)
                contentHolder.actionButton.setVisibleOrGone(!postItem.header.publisher.isMe)
                contentHolder.actionButton.setOnClickListener { contentBinder.onActionButtonClick(postItem) }
            }
            is PastCardAddPostItem -> {
                val binder = pastCardAddPostItemBinder
                val holder = viewHolder as PostDetailPastCardAddPostItemViewHolder
                binder.headerBinder.bind(holder.header, postItem)
                binder.reactionsBinder.bind(holder.reactions, postItem)
                binder.metaBinder.bind(holder.meta, postItem)
                val contentHolder = holder.content
                val contentBinder = binder.contentBinder
                // This kind loads through cardImageLoader.load directly and keeps no ImageRequest
                // in the tag.
                contentBinder.cardImageLoader.load(contentHolder.cardImageView, postItem.cardImage)
                contentHolder.cardImageView.setOnClickListener { contentBinder.openCardImage(postItem) }
                val context = contentBinder.context
                // The not-set text plays three roles. It is the whole period when both dates are
                // 0, the start when only the start is 0, and the end when only the end is 0.
                var periodText = context.getString(R.string.people_details_card_date_eightuser_career_history_notset)
                val startDate = postItem.careerDateFrom
                val endDate = postItem.careerDateTo
                // A zero timestamp means the date is not set.
                if (startDate.time != 0L || endDate.time != 0L) {
                    val separator = context.getString(R.string.common_unset_usage_period_from)
                    val startText = if (startDate.time == 0L) {
                        periodText
                    } else {
                        // SimpleDateFormat without a locale uses the default locale and time zone.
                        // For example, a start in April 2019 gives "2019/04".
                        SimpleDateFormat("yyyy/MM").format(startDate)
                    }
                    if (endDate.time != 0L) {
                        periodText = SimpleDateFormat("yyyy/MM").format(endDate)
                    }
                    // Examples: start April 2019 with end 0 gives "2019/04", the separator, then
                    // the not-set text. Start 0 with end March 2021 gives the not-set text, the
                    // separator, then "2021/03". Both dates set gives "2019/04", the separator,
                    // then "2021/03".
                    periodText = startText + separator + periodText
                }
                contentHolder.periodView.text = periodText
                setGroupText(contentHolder.companyNameGroup, contentHolder.companyNameView, postItem.updaterCompanyName)
                setGroupText(contentHolder.departmentGroup, contentHolder.departmentView, postItem.updaterDepartment)
                setGroupText(contentHolder.titleGroup, contentHolder.titleView, postItem.updaterTitle)
                contentHolder.actionButton.setVisibleOrGone(!postItem.header.publisher.isMe)
                contentHolder.actionButton.setOnClickListener { contentBinder.onActionButtonClick(postItem) }
            }
            is CurrentSubCardAddPostItem -> {
                val binder = currentSubCardAddPostItemBinder
                val holder = viewHolder as PostDetailCurrentSubCardAddPostItemViewHolder
                binder.headerBinder.bind(holder.header, postItem)
                binder.reactionsBinder.bind(holder.reactions, postItem)
                binder.metaBinder.bind(holder.meta, postItem)
                val contentHolder = holder.content
                val contentBinder = binder.contentBinder
                contentBinder.cardImageLoader.load(contentHolder.cardImageView, postItem.cardImage)
                // Status icon, status and note are never shown for this kind. Hiding them on every
                // bind also resets a recycled holder.
                contentHolder.statusIconView.visibility = View.GONE
                contentHolder.statusView.visibility = View.GONE
                contentHolder.noteView.visibility = View.GONE
                val companyName = postItem.updaterCompanyName
                setGroupText(contentHolder.companyNameGroup, contentHolder.companyNameView, companyName)
                val department = postItem.updaterDepartment
                setGroupText(contentHolder.departmentGroup, contentHolder.departmentView, department)
                val title = postItem.updaterTitle
                setGroupText(contentHolder.titleGroup, contentHolder.titleView, title)
                // The `and` operator evaluates all three checks. The container is hidden only when
                // company name, department and title are all empty, so a title on its own keeps it
                // visible.
                val allEmpty = companyName.isEmpty() and department.isEmpty() and title.isEmpty()
                if (allEmpty) {
                    contentHolder.cardInfoContainer.visibility = View.GONE
                } else {
                    contentHolder.cardInfoContainer.visibility = View.VISIBLE
                }
                contentHolder.cardImageView.setOnClickListener { contentBinder.openCardImage(postItem) }
                contentHolder.actionButton.setVisibleOrGone(!postItem.header.publisher.isMe)
                contentHolder.actionButton.setOnClickListener { contentBinder.onActionButtonClick(postItem) }
            }
            is CareerSummaryPostItem -> {
                val binder = careerSummaryPostItemBinder
                val holder = viewHolder as PostDetailCareerSummaryPostItemViewHolder
                binder.headerBinder.bind(holder.header, postItem)
                binder.reactionsBinder.bind(holder.reactions, postItem)
                binder.metaBinder.bind(holder.meta, postItem)
                val contentHolder = holder.content
                val contentBinder = binder.contentBinder
                (contentHolder.careerSummaryView.value as TextView).text = postItem.careerSummary
                // The career summary part names its action button commentButton.
                val actionButton = contentHolder.commentButton.value as View
                actionButton.setVisibleOrGone(!postItem.header.publisher.isMe)
                actionButton.setOnClickListener { contentBinder.onActionButtonClick(postItem) }
            }
            is NordaTorUpdatePostItem -> {
                val binder = educationalRecordsPostItemBinder
                val holder = viewHolder as PostDetailEducationalRecordsPostItemViewHolder
                binder.headerBinder.bind(holder.header, postItem)
                binder.reactionsBinder.bind(holder.reactions, postItem)
                binder.metaBinder.bind(holder.meta, postItem)
                val contentHolder = holder.content
                val contentBinder = binder.contentBinder
                // Cleared first because a recycled holder still contains the record rows of the
                // post it showed before. Without this, records would pile up across binds.
                contentHolder.recordsContainer.removeAllViews()
                val context = contentBinder.context
                val inflater = LayoutInflater.from(context)
                val records = postItem.educationalRecords
                // Example: 3 records give a lastIndex of 2, so records 0 and 1 get the bottom
                // margin. An empty list gives -1 and adds no rows.
                val lastIndex = records.size - 1
                records.forEachIndexed { index, record ->
                    val view = inflater.inflate(R.layout.post_detail_part_educational_record, null)
                    view.findViewById<TextView>(R.id.school_name).setTextOrGone(record.schoolName)
                    view.findViewById<TextView>(R.id.period).setTextOrGone(record.period.format(view.context))
                    view.findViewById<TextView>(R.id.faculty).setTextOrGone(record.faculty)
                    view.findViewById<TextView>(R.id.degree).setTextOrGone(record.degree)
                    // Each record is inflated with no parent, which drops the layout attributes on
                    // its root view. These params supply the width, height and margin instead.
                    val params = ViewGroup.MarginLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                    // Space between records, but not after the last one.
                    if (index != lastIndex) {
                        // dpToPx converts 12 dp to pixels for this screen's density.
                        params.bottomMargin = dpToPx(context, 12)
                    }
                    contentHolder.recordsContainer.addView(view, params)
                }
                contentHolder.actionButton.setVisibleOrGone(!postItem.header.publisher.isMe)
                contentHolder.actionButton.setOnClickListener { contentBinder.onActionButtonClick(postItem) }
            }
            is CompanyPostItem -> {
                val binder = companyPostItemBinder
                val holder = viewHolder as PostDetailCompanyPostItemViewHolder
                binder.headerBinder.bind(holder.header, postItem)
                binder.metaBinder.bind(holder.meta, postItem)
                binder.contentBinder.bind(holder.content, postItem)
                binder.reactionsBinder.bind(holder.reactions, postItem)
            }
            is CompanySharedLinkPostItem -> {
                val binder = companySharedLinkPostItemBinder
                val holder = viewHolder as PostDetailCompanySharedLinkPostItemViewHolder
                binder.headerBinder.bind(holder.header, postItem)
                binder.metaBinder.bind(holder.meta, postItem)
                // The four shared-link kinds bind the same way. Header and meta come first, then
                // the link content through bindPostMeta with sharedLinkContentBinder. Tags come
                // from the content holder, and reactions come last.
                bindPostMeta(binder.sharedLinkContentBinder, holder.content, postItem)
                binder.tagsBinder.bind(holder.content.tagsHolder(), postItem, true)
                binder.reactionsBinder.bind(holder.reactions, postItem)
            }
            is CompanySharedLinkOfRequirementPostItem -> {
                val binder = companySharedLinkOfRequirementPostItemBinder
                val holder = viewHolder as PostDetailCompanySharedLinkOfRequirementPostItemViewHolder
                binder.headerBinder.bind(holder.header, postItem)
                binder.metaBinder.bind(holder.meta, postItem)
                bindPostMeta(binder.sharedLinkContentBinder, holder.content, postItem)
                binder.tagsBinder.bind(holder.content.tagsHolder(), postItem, true)
                binder.reactionsBinder.bind(holder.reactions, postItem)
            }
            is SharedLinkPostItem -> {
                val binder = sharedLinkPostItemBinder
                val holder = viewHolder as PostDetailSharedLinkPostItemViewHolder
                binder.headerBinder.bind(holder.header, postItem)
                binder.metaBinder.bind(holder.meta, postItem)
                bindPostMeta(binder.sharedLinkContentBinder, holder.content, postItem)
                binder.tagsBinder.bind(holder.content.tagsHolder(), postItem, true)
                binder.reactionsBinder.bind(holder.reactions, postItem)
            }
            is UserSharedLinkOfRequirementPostItem -> {
                val binder = userSharedLinkOfRequirementPostItemBinder
                val holder = viewHolder as PostDetailUserSharedLinkOfRequirementPostItemViewHolder
                binder.headerBinder.bind(holder.header, postItem)
                binder.metaBinder.bind(holder.meta, postItem)
                bindPostMeta(binder.sharedLinkContentBinder, holder.content, postItem)
                binder.tagsBinder.bind(holder.content.tagsHolder(), postItem, true)
                binder.reactionsBinder.bind(holder.reactions, postItem)
            }
            is WeeklyLinkedUsersPostItem -> {
                // dagger.Lazy creates the binder on the first get() and returns that same instance
                // on every later call.
                val binder = postDetailWeeklyLinkedUsersPostItemBinder.get()
                val holder = viewHolder as PostDetailWeeklyLinkedUsersPostItemViewHolder
                // This kind's header goes through bindWeeklyPostHeader instead of a headerBinder,
                // and this kind binds no reactions.
                bindWeeklyPostHeader(holder.header, postItem)
                binder.metaBinder.bind(holder.meta, postItem)
                holder.newUserCountView.text = postItem.newLinkedUserCount.toString()
                holder.totalUserCountView.text = postItem.totalLinkedUserCount.toString()

                // Both user lists are rebuilt on every bind. The containers are emptied, and one
                // new UserListItemHolder2 is made per user, so these rows are not recycled between
                // binds.
                holder.linkedUsersContainer.removeAllViews()
                val linkedUsers = postItem.linkedUsers
                for (linkedUser in linkedUsers) {
                    val itemHolder = UserListItemHolder2(holder.linkedUsersContainer)
                    // Linked users and friends are bound with different ActionId values, each
                    // wrapped as an Option.
                    binder.userListItemBinder.bind(itemHolder, linkedUser, ActionId(167011010).toOption())
                    holder.linkedUsersContainer.addView(itemHolder.itemView)
                }

                holder.friendsContainer.removeAllViews()
                val friends = postItem.friends
                for (friend in friends) {
                    val itemHolder = UserListItemHolder2(holder.friendsContainer)
                    binder.userListItemBinder.bind(itemHolder, friend, ActionId(167011020).toOption())
                    holder.friendsContainer.addView(itemHolder.itemView)
                }

                // Each title shows only when its own list has entries, and the number view and
                // check-all button follow the friends list. Example: 2 linked users and no friends
                // show the linked-users title. The same case hides the friends title, the number
                // and the check-all button.
                holder.titleView.setVisibleOrGone(linkedUsers.isNotEmpty())
                holder.friendsTitleView.setVisibleOrGone(friends.isNotEmpty())

                holder.numberView.setVisibleOrGone(friends.isNotEmpty())
                holder.checkAllButton.setVisibleOrGone(friends.isNotEmpty())
                holder.checkAllButton.setOnClickListener { binder.openAllFriends(postItem) }
            }
            is WeeklyUpdatedProfilesPostItem -> postDetailWeeklyUpdatedProfilesPostItemBinder.get()
                .bindView(viewHolder as PostDetailWeeklyUpdatedProfilesPostItemViewHolder, postItem)
            is NikkeiPostItem -> postDetailNikkeiPostItemBinder.get()
                .bindPostItem(viewHolder as PostDetailNikkeiPostItemViewHolder, postItem)
            is PastCardsChangedPostItem ->
                (postDetailPastCardsChangedPostItemBinder.get() as PastCardsChangedPostItemBinder)
                    .bind(viewHolder as PostDetailPastCardsChangedPostItemViewHolder, postItem)
            is ServiceMessagePostItem -> {
                // Not reached for a fresh holder, because onCreateViewHolder already stops on
                // SERVICE_MESSAGE.
                error("ServiceMessageは詳細画面を持ちません！")
            }
            is CompetitorNewsPostItem -> postDetailCompetitorNewsPostItemBinder.get()
                .bindView(viewHolder as PostDetailListPostItemViewHolder, postItem)
            is JoinedCompanyNewsPostItem -> postDetailJoinedCompanyNewsPostItemBinder.get()
                .bindPostItem(viewHolder as PostDetailListPostItemViewHolder, postItem)
            is LinkedCompanyNewsPostItem -> postDetailLinkedCompanyNewsPostItemBinder.get()
                .bindPostItem(viewHolder as PostDetailListPostItemViewHolder, postItem)
            is UpdatedSkillTagPostItem -> postDetailUpdatedSkillPostItemBinder.get()
                .bind(viewHolder as PostDetailUpdatedSkillPostItemViewHolder, postItem)
            is LoadingFooter -> throw IllegalStateException()
            is RecommendedFenraBexPostItem -> postDetailRecommendedFenraBexPostItemBinder.get()
                .bind(
                    viewHolder as PostDetailRecommendedFenraBexPostItemViewHolder,
                    postItem,
                )
            is PostItem2 -> {
                // Placed after the specific classes. A when takes the first branch that matches,
                // so only an item that matches none of the branches above lands here.
                throw IllegalStateException(
                    "求人ターゲティング投稿は詳細画面を持ちません",
                )
            }
            is TrendNewsPostItem -> postDetailTrendNewsPostItemBinder.get()
                .bind(viewHolder as PostDetailTrendNewsPostItemViewHolder, postItem)
            is EmptyPostItem -> {
                // EmptyPostItem maps to UNKNOWN, and onCreateViewHolder already stops on that type
                // before any bind.
                error("存在しない投稿種別です")
            }
            is EventSharePostItem -> {
                // Resolved through dagger.Lazy, and the holder cast matches the EVENT_SHARE holder
                // that onCreateViewHolder creates.
                postDetailEventSharePostItemBinder.get().bindPostItem(viewHolder as PostDetailEventSharePostItemViewHolder, postItem)
            }
            is EventLikePostItem -> throw IllegalStateException()
        }
    }
}
