/*
 * Binds the shared footer of a feed post card from whichever interfaces the item implements. After
 * deciding whether the bottom view shows, three independent sections run: TitledItem drives the
 * subtitle and titleView, PostStats drives the title and comment rows, and StatusItem drives the
 * pinned marker, shared count and margins. Each section sets both of its branches, so a recycled
 * holder never keeps state from an earlier item. Click listeners get this binder as owner and read
 * its navigators and logger.
 */
package app.feed.binding

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.actionlog2.ActionLogger
import app.cardimage.getQuantityText
import app.cardimage.setStartDrawable
import app.cardimage.setTextOrGone
import app.cardimage.setVisibleOrGone
import app.feed.post.FeedItem
import app.feed.post.UserPostItem
import app.feed.postitem.PostCardHolder
import app.post.PersonPostNavigator
import app.post.PostNavigator
import app.util4.dpToPx
import net.dorviria.R
import option.NoneOption
import option.SomeOption

class PostItemViewBinder2(val context: Context, val postItemActions: PostNavigator, val postItemListActions: PersonPostNavigator, val actionLogger: ActionLogger) {
    fun bind(viewHolder: PostCardHolder, postItem: FeedItem) {
        viewHolder.rootView.setVisibility(View.VISIBLE)
        val isTitled = postItem is FeedItem.TitledItem && postItem.titles is SomeOption<*>
        // For example, a UserPostItem with a non-empty message and no image shows the bottom view
        // even with no titles, stats or views.
        val isShowBottomView = isTitled || (postItem is FeedItem.PostStats && postItem.attendeeCount > 0) || (postItem is FeedItem.StatusItem && postItem.viewCount > 0) || (postItem is UserPostItem && !postItem.message.isEmpty() && postItem.image is NoneOption)
        viewHolder.bottomView.value.setVisibleOrGone(isShowBottomView)
        // Without a bottom view, the content gets 10dp of top padding instead of none.
        viewHolder.contentLayout.value.setPadding(0, if (isShowBottomView) 0 else context.dpToPx(10), 0, 0)
        // The reply-count plural is used only when titles exist and the item is both a PostStats
        // with attendees and a StatusItem with views. Otherwise titleView gets the titles text or
        // an empty string.
        with (viewHolder) { if (postItem is FeedItem.TitledItem) { with (subtitle) { setVisibility(View.VISIBLE); setOnClickListener(HeaderViewClickListener(0, this@PostItemViewBinder2, postItem)); val color = if (postItem.isFollowed) R.color.eight_blue else R.color.medium_gray; val drawable = if (postItem.isFollowed) R.drawable.icon_good_on_blue else R.drawable.icon_good_medium_gray; setTextColor(ContextCompat.getColor(this@PostItemViewBinder2.context, color)); setStartDrawable(drawable) }; titleView.value.apply { setTextOrGone(when { postItem.titles is SomeOption<*> && postItem is FeedItem.PostStats && postItem.attendeeCount > 0 && postItem is FeedItem.StatusItem && postItem.viewCount > 0 -> context.getQuantityText(R.plurals.post_liked_user_count_nameless, postItem.replyCount); else -> postItem.titles.getOrNull() ?: "" }); setOnClickListener(MultiStateClickListener(0, postItem, this@PostItemViewBinder2)) } } else { subtitle.setVisibility(View.GONE); titleView.value.setVisibility(View.GONE) } }
        // The comment count text is the attendeeCount plural. The following separator is appended
        // when the item is a StatusItem with a positive viewCount, because the shared count is
        // then shown after it.
        with (viewHolder) { if (postItem is FeedItem.PostStats) { title.setVisibility(View.VISIBLE); title.setOnClickListener(PostActionClickListener(this@PostItemViewBinder2, postItem, 0)); if (postItem.comments.getOrNull() == null) { commentCountView.value.setVisibility(View.GONE); commentRowView.value.setVisibility(View.GONE) } else { commentRowView.value.setVisibility(View.VISIBLE); commentCountView.value.run { setVisibility(View.VISIBLE); text = context.getQuantityText(R.plurals.post_commented_user_count, postItem.attendeeCount) + if (((postItem as? FeedItem.StatusItem)?.viewCount ?: 0) > 0) context.getString(R.string.feed_title_following_separator) else ""; setOnClickListener(PostItemListActionClickListener(this@PostItemViewBinder2, postItem)) } } } else { title.setVisibility(View.GONE); commentCountView.value.setVisibility(View.GONE); commentRowView.value.setVisibility(View.GONE) } }
        with (viewHolder) { if (postItem is FeedItem.StatusItem) { pinnedView.value.setVisibleOrGone(postItem.isPinned); setMargins(postItem.isPinned); pinnedView.value.setOnClickListener(MultiBranchClickListener(0, this@PostItemViewBinder2, postItem)); with (sharedCountView.value) { when (postItem.viewCount > 0) { true -> { setVisibility(View.VISIBLE); text = context.getQuantityText(R.plurals.post_shared_user_count, postItem.viewCount) }; false -> setVisibility(View.GONE) } } } else { pinnedView.value.setVisibility(View.GONE); sharedCountView.value.setVisibility(View.GONE); setMargins(false) } }
    }
    /**
     * Pinned items get a 0dp margin and all others 48dp, set as the subtitle's start margin and
     * the title's end margin. Both views need MarginLayoutParams, or the cast throws.
     */
    private fun PostCardHolder.setMargins(isPinned: Boolean) { val marginDp = if (isPinned) 0 else 48; val margin = this@PostItemViewBinder2.context.dpToPx(marginDp); (subtitle.layoutParams as ViewGroup.MarginLayoutParams).marginStart = margin; (title.layoutParams as ViewGroup.MarginLayoutParams).marginEnd = margin }
}
