/*
 * Holds one post's screen binders and the CommentInputCallbacks instance, and re-exposes them as
 * small fun-interface helpers and navigation methods for comment rows. Each helper adapts a binder
 * method reference to the signature the rows call. The message helper sets mention text and then
 * adds URL links. Profile, company, URL, like and menu actions all go to the same callbacks
 * instance; the comment menu also gets this instance's postId.
 */
package app.postdetail

import android.content.Context
import android.text.util.Linkify
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import app.company3.CompanyLogo
import app.feed.binding.MentionTextBinder
import app.feed.post.FeedItem
import app.person2.SelfPersonChecker
import app.postdetail.comment.CommentInputCallbacks
import app.presentation.CompanyLogoBinder
import app.presentation.ProfileIconBinder
import app.util4.Patterns
import de.hdodenhof.circleimageview.CircleImageView
import net.dorviria.domain.mention.MentionableMessage
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.post.PostId
import net.dorviria.domain.user.UserIcon

@StabilityInferred(parameters = 0)
class PostDetailActions(
    val context: Context,
    val postId: PostId,
    val userIconImageBinder: ProfileIconBinder,
    val companyLogoIconImageBinder: CompanyLogoBinder,
    val mentionableMessageBinder: MentionTextBinder,
    val myPersonIdChecker: SelfPersonChecker,
    val postDetailActions: CommentInputCallbacks,
) {
    /** The comment rows' helpers, under the names the rows call them by. */
    fun interface ProfileImageLoader { fun load(view: CircleImageView, icon: UserIcon?, listener: ProfileIconBinder.IconClickListener?) }
    fun interface CompanyIconLoader { fun load(view: ImageView, logo: CompanyLogo) }
    fun interface SelfChecker { fun isSelf(personId: PersonId): Boolean }
    fun interface MessageTextBinder { fun bind(view: TextView, message: MentionableMessage, onUrl: (String) -> Unit) }

    /**
     * The method references are bound when the instance is built, so each helper keeps using the
     * binder passed to the constructor.
     */
    val profileImageLoader = ProfileImageLoader(userIconImageBinder::bindProfileIcon)
    val companyIconLoader = CompanyIconLoader(companyLogoIconImageBinder::bindCompanyLogo)
    val selfChecker = SelfChecker(myPersonIdChecker::isMe)

    /** Mentions open the person; URLs become links that the view's movement method hands to onUrl. */
    val messageTextBinder = MessageTextBinder { view, message, _ ->
        mentionableMessageBinder.setMentionText(view, message) { personId -> postDetailActions.showPersonPage(personId) }
        // Runs after setMentionText, so Linkify scans the text that call has just set.
        Linkify.addLinks(view, Patterns.urlPattern, "")
    }

    /**
     * Person publishers use showPersonPage, the same callback that mention taps use.
     */
    fun openUserProfile(publisher: FeedItem.Publisher.PersonPublisher) = postDetailActions.showPersonPage(publisher.personId)

    fun openCompanyPage(publisher: FeedItem.Publisher.CompanyPublisher) = postDetailActions.openCompanyPage(publisher.companyId)

    fun openUrl(url: String) = postDetailActions.openUrl(url)

    /**
     * Does the opposite of the comment's current state: an already liked comment is unliked, and
     * any other comment is liked.
     */
    fun toggleLike(comment: FeedItem.Comment) =
        if (comment.isAlreadyLiked) postDetailActions.unlikeComment(comment) else postDetailActions.likeComment(comment)

    /**
     * Adds this screen's postId to the comment when opening its options.
     */
    fun showCommentMenu(comment: FeedItem.Comment) = postDetailActions.openCommentOptions(postId, comment)
}
