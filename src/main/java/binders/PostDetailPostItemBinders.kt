package binders

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import app.feed.binding.CompanyListBinder
import app.feed.binding.PostItemBinder
import app.feed.binding.PostItemBinder2
import app.feed.binding.PostItemSharedLinkDetailContentBinder
import app.feed.binding.PostItemViewBinder2
import app.feed.binding.UserItemBinder
import app.feed.post.FeedItem
import app.feed.post.PostSharePostItem
import app.feed.post.WeeklyLinkedUsersPostItem
import app.feed.postitem.CompanyHeaderHolder
import app.feed.postitem.ContainerHolder
import app.feed.postitem.PostAuthorHolder
import app.feed.postitem.SubContentImageHolder
import app.feed.postitem.SubContentPostHolder
import app.image4.Clearable
import app.image4.EightImageLoader
import app.image4.loadImageDefault
import app.listeners.PostMessageBinder
import app.listeners.PostSubContentImageBinder
import app.post.PersonPostNavigator
import app.postdetail.bindTextAndVisibility
import app.postdetail.comment.CommentInputCallbacks
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.ui.aldanor.UserListItemBinder2
import net.dorviria.domain.card.CardImage
import option.NoneOption
import option.Option
import postdetail.MessageViewHolder

/*
 * The binder sets PostDetailAdapter takes for the post at the top of the post-detail list. Each
 * part of a row (header, meta, content, reactions ...) is bound by the feed binder that does that
 * work; the post detail shows the post's message as its meta part.
 */

/** Binds one part holder of a post-detail row from the post item. */
fun interface PostDetailPartBinder<H, I> {
    fun bind(holder: H, postItem: I)
}

/** Binds the company tags under a shared link; isSubItem is true in the post detail. */
fun interface PostDetailTagsBinder {
    fun bind(holder: ContainerHolder, postItem: FeedItem.CompanyTagsItem, isSubItem: Boolean)
}

/** The post's message, shown as the meta part of every post-detail row. */
fun metaBinder(messageBinder: PostMessageBinder) =
    PostDetailPartBinder<MessageViewHolder, FeedItem.HasCommentCount>(messageBinder::bindMessage)

/** Sets the text and hides the group when the text is empty. */
fun setGroupText(group: Group, textView: TextView, text: String) = group.bindTextAndVisibility(textView, text)

/** Loads a post's card image, clearing the load the recycled view still holds. */
class PostDetailCardImageLoader(val eightImageLoader: EightImageLoader) {
    fun load(imageView: ImageView, cardImage: CardImage) {
        (imageView.tag as? Clearable)?.clear()
        when (cardImage) {
            is CardImage.Url -> imageView.tag = eightImageLoader.loadImageDefault(cardImage, imageView)
            is CardImage.NoImage -> imageView.setImageResource(cardImage.placeholderRes)
        }
    }
}

/** The card content of a card post: the card image opens the card, the button the poster's page. */
class PostDetailCardContentBinder(eightImageLoader: EightImageLoader, private val navigator: PersonPostNavigator) {
    val context: Context = eightImageLoader.context
    val cardImageLoader = PostDetailCardImageLoader(eightImageLoader)

    fun openCardImage(postItem: FeedItem.CardFeedItem) = navigator.openCardDetail(postItem.personId, postItem.cardId)

    fun onActionButtonClick(postItem: FeedItem.PublisherItem) =
        navigator.openPersonPage(postItem.style.publisher.personId, NoneOption)
}

class UserPostItemBinder(
    val headerBinder: UserItemBinder,
    val reactionsBinder: PostItemViewBinder2,
    imageBinder: PostSubContentImageBinder,
    messageBinder: PostMessageBinder,
) {
    val contentBinder = PostDetailPartBinder<SubContentImageHolder, FeedItem.HasImage>(imageBinder::bindSubContentImage)
    val metaBinder = metaBinder(messageBinder)
}

class PostSharePostItemBinder(
    val headerBinder: UserItemBinder,
    messageBinder: PostMessageBinder,
    sourceBinder: PostItemBinder2,
    val reactionsBinder: PostItemViewBinder2,
) : DisposableContainer by DisposableGroup() {
    val metaBinder = metaBinder(messageBinder)
    val sourcePostBinder = PostDetailPartBinder<SubContentPostHolder, Option<PostSharePostItem.SourcePostItem>>(
        sourceBinder::bindOptionalSourcePost,
    )
}

/** One set for the card posts (card update, display card, past card, current sub card, career summary, records). */
class CardPostItemBinder(
    val headerBinder: UserItemBinder,
    val reactionsBinder: PostItemViewBinder2,
    messageBinder: PostMessageBinder,
    val contentBinder: PostDetailCardContentBinder,
) {
    val metaBinder = metaBinder(messageBinder)
}

typealias CardUpdatePostItemBinder = CardPostItemBinder
typealias DisplayCardAddPostItemBinder = CardPostItemBinder
typealias PastCardAddPostItemBinder = CardPostItemBinder
typealias CurrentSubCardAddPostItemBinder = CardPostItemBinder
typealias CareerSummaryPostItemBinder = CardPostItemBinder
typealias EducationalRecordsPostItemBinder = CardPostItemBinder

class CompanyPostItemBinder(
    postItemBinder: PostItemBinder,
    imageBinder: PostSubContentImageBinder,
    val reactionsBinder: PostItemViewBinder2,
    messageBinder: PostMessageBinder,
) : DisposableContainer by DisposableGroup(postItemBinder) {
    /**
     * The holder wraps header_company_area in a CompanyHeaderHolder; the company's logo, name, time
     * and menu there are bound through a PostAuthorHolder on the same view, as on the other rows.
     */
    val headerBinder = PostDetailPartBinder<CompanyHeaderHolder, FeedItem.ArticleItem> { holder, postItem ->
        postItemBinder.bind(PostAuthorHolder(holder.rootView), postItem)
    }
    val contentBinder = PostDetailPartBinder<SubContentImageHolder, FeedItem.HasImage>(imageBinder::bindSubContentImage)
    val metaBinder = metaBinder(messageBinder)
}

/** A shared link posted by a person or a company; the company header's subscriptions go with the set. */
open class SharedLinkBinders<H>(
    val headerBinder: H,
    messageBinder: PostMessageBinder,
    val sharedLinkContentBinder: PostItemSharedLinkDetailContentBinder,
    tagBinder: CompanyListBinder,
    val reactionsBinder: PostItemViewBinder2,
    group: DisposableGroup,
) : DisposableContainer by group {
    val metaBinder = metaBinder(messageBinder)
    val tagsBinder = PostDetailTagsBinder(tagBinder::bindCompanyTags)
}

class SharedLinkPostItemBinder(
    headerBinder: UserItemBinder,
    messageBinder: PostMessageBinder,
    sharedLinkContentBinder: PostItemSharedLinkDetailContentBinder,
    tagBinder: CompanyListBinder,
    reactionsBinder: PostItemViewBinder2,
) : SharedLinkBinders<UserItemBinder>(
    headerBinder, messageBinder, sharedLinkContentBinder, tagBinder, reactionsBinder, DisposableGroup(),
)

class CompanySharedLinkPostItemBinder(
    headerBinder: PostItemBinder,
    messageBinder: PostMessageBinder,
    sharedLinkContentBinder: PostItemSharedLinkDetailContentBinder,
    tagBinder: CompanyListBinder,
    reactionsBinder: PostItemViewBinder2,
) : SharedLinkBinders<PostItemBinder>(
    headerBinder, messageBinder, sharedLinkContentBinder, tagBinder, reactionsBinder, DisposableGroup(headerBinder),
)

typealias UserSharedLinkOfRequirementPostItemBinder = SharedLinkPostItemBinder
typealias CompanySharedLinkOfRequirementPostItemBinder = CompanySharedLinkPostItemBinder

/** The weekly new-connections post: its message, the user rows, and the friends who joined in its period. */
class PostDetailWeeklyLinkedUsersPostItemBinder(
    messageBinder: PostMessageBinder,
    private val actions: CommentInputCallbacks,
    val userListItemBinder: UserListItemBinder2,
) {
    val metaBinder = metaBinder(messageBinder)

    fun openAllFriends(postItem: WeeklyLinkedUsersPostItem) =
        actions.openInvitationList(postItem.targetPeriodFrom, postItem.targetPeriodTo)
}

typealias PostDetailWeeklyUpdatedProfilesPostItemBinder = app.postdetail.PostDetailWeeklyUpdatedProfilesBinder
typealias PostDetailNikkeiPostItemBinder = app.postdetail.PostItemNikkeiBinder
typealias PostDetailCompetitorNewsPostItemBinder = app.postdetail.PostDetailListPostItemBinder
typealias PostDetailJoinedCompanyNewsPostItemBinder = app.postdetail.PostItemCompanyBinder
typealias PostDetailLinkedCompanyNewsPostItemBinder = app.postdetail.PostItemLinkedCompanyBinder
typealias PostDetailUpdatedSkillPostItemBinder = app.postdetail.PostDetailSkillPersonBinder
typealias PostDetailRecommendedHiringRequirementPostItemBinder = app.postdetail.RecommendedFenraBexBinder
typealias PostDetailEventSharePostItemBinder = app.postdetail.PostDetailSharePostItemBinder
