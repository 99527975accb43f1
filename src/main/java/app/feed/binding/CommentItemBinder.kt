/*
 * Fills a comment row header from the post's comment: the publisher's avatar or company logo,
 * name, details, mention-aware message and click handlers. The publisher type picks which icon
 * view shows, and every listener gets this binder as owner so it can reach the navigator fields at
 * click time.
 */
package app.feed.binding

import android.view.View
import android.widget.TextView
import app.cardimage.setEndDrawable
import app.cardimage.setEndDrawableSized
import app.cardimage.setVisibleOrGone
import app.feed.post.FeedItem
import app.feed.postitem.CompanyHeaderHolder
import app.post.PersonPostNavigator
import app.presentation.CompanyLogoBinder
import app.presentation.ProfileIconBinder
import textspan.ClickableSpanMovementMethod

class CommentItemBinder(
    val userIconImageBinder: ProfileIconBinder,
    val companyLogoIconImageBinder: CompanyLogoBinder,
    val mentionableMessageBinder: MentionTextBinder,
    val postItemListActions: PersonPostNavigator
) {
    fun bind(viewHolder: CompanyHeaderHolder, postItem: FeedItem.PostStats) {
        // If there is no comment, the whole row is hidden and the bind ends early, so nothing
        // below runs.
        val comment = postItem.comments.getOrNull() ?: return viewHolder.rootView.setVisibility(View.GONE)
        viewHolder.rootView.setVisibility(View.VISIBLE)
        // Person and company publishers swap which icon view is visible. The hidden one uses
        // INVISIBLE, so it keeps its layout space. Any other publisher type throws
        // IllegalStateException, and detailsLayout must hold a TextView.
        when (val publisher = comment.publisher) { is FeedItem.Publisher.PersonPublisher -> { viewHolder.avatar.setVisibility(View.VISIBLE); viewHolder.companyIcon.setVisibility(View.INVISIBLE); userIconImageBinder.bindProfileIcon(viewHolder.avatar, publisher.icon, null); viewHolder.name.setText(publisher.name); viewHolder.name.setEndDrawableSized(publisher.statusIcon); (viewHolder.detailsLayout.value as TextView).text = publisher.companyNameDepartmentAndTitle; viewHolder.name.setOnClickListener(ActionLogClickListener(this, publisher)); viewHolder.avatar.setOnClickListener(PublisherOrPostClickListener(0, this, publisher)); }; is FeedItem.Publisher.CompanyPublisher -> { viewHolder.companyIcon.setVisibility(View.VISIBLE); viewHolder.avatar.setVisibility(View.INVISIBLE); companyLogoIconImageBinder.bindCompanyLogo(viewHolder.companyIcon, publisher.icon); viewHolder.name.setText(publisher.name); viewHolder.name.setEndDrawable(0); viewHolder.name.setOnClickListener(CardCheckClickListener(0, this, publisher)); viewHolder.companyIcon.setOnClickListener(CompanyOrPostClickListener(0, this, publisher)); }; else -> throw IllegalStateException("comment publisher should not be system") }
        viewHolder.subtitle.movementMethod = ClickableSpanMovementMethod(UriSelectionListener(this))
        // Setting a movement method makes a TextView clickable and long clickable, so these flags
        // are reset afterwards to leave taps to the row.
        viewHolder.subtitle.isClickable = false
        viewHolder.subtitle.isLongClickable = false
        mentionableMessageBinder.setMentionText(viewHolder.subtitle, comment.message, PersonIdClickHandler(this))
        (viewHolder.moreButton.value as View).setVisibleOrGone(postItem.attendeeCount > 1)
        viewHolder.rootView.setOnLongClickListener(PostLongClickListener(this, postItem, comment))
        // With kind 0, PostItemClickListener casts this binder as its owner and opens post detail.
        viewHolder.rootView.setOnClickListener(PostItemClickListener(this, postItem, 0))
    }
}
