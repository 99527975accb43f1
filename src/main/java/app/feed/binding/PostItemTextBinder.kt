/*
 * Fills a feed item's title view with a reason line, either a plain message or text built from the
 * entry's actors and string or plural resources. Each actor name found in the built text is then
 * made bold and clickable. A tap goes through ActionLambda kind 0 back to this binder's
 * postItemActions to open that person's page. A missing entry hides the view, and so does an actor
 * entry whose built text is empty.
 */
package app.feed.binding

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import app.cardimage.ViewExtensions
import app.feed.post.FeedItem
import app.feed.postitem.TitleTextHolder
import app.post.PostNavigator
import net.dorviria.R
import option.None
import option.Some
import ui.activity.ClickableSpanTouchListener

class PostItemTextBinder(
  val context: Context,
  val postItemActions : PostNavigator,
){
  fun bindText(viewHolder: TitleTextHolder, postItem : FeedItem.ActorGroupsItem){
    when(val titleText = postItem.actorGroups){
      is Some -> {
        // The view is made visible first; an actor entry with empty text hides it again at the
        // end.
        viewHolder.titleView.isVisible = true
        val entry = titleText.value
        when(entry){
          is FeedItem.FeedEntry.PlainTextEntry -> {
            viewHolder.titleView.text = entry.message
          }
          is FeedItem.FeedEntry.HavingActorEntry -> {
            val titleTextStr = when(entry.kind){
              FeedItem.FeedEntry.HavingActorEntry.Kind.COMMENT_FROM_LINKED_PERSON -> {
                entry.buildActorNames(
                  one = R.string.v8_post_delivered_reason_comment_actor_one,
                  oneWithOther = R.plurals.post_delivered_reason_comment_actor_one_with_other,
                  two = R.string.v8_post_delivered_reason_comment_actor_two,
                  many = R.plurals.post_delivered_reason_comment_actor_many
                )
              }
              FeedItem.FeedEntry.HavingActorEntry.Kind.LIKE_FROM_LINKED_PERSON -> {
                entry.buildActorNames(
                  one = R.string.v8_post_delivered_reason_like_actor_one,
                  oneWithOther = R.plurals.post_delivered_reason_like_actor_one_with_other,
                  two = R.string.v8_post_delivered_reason_like_actor_two,
                  many = R.plurals.post_delivered_reason_like_actor_many
                )
              }
              FeedItem.FeedEntry.HavingActorEntry.Kind.COMMENT_REPLIED_FROM_OWNER -> {
                // This kind names only the last actor, even if that name is empty.
                context.getString(
                  R.string.v8_post_delivered_reason_comment_replied_by_owner,
                  entry.actors.last().name
                )
              }
              FeedItem.FeedEntry.HavingActorEntry.Kind.EVENT_LIKE -> {
                // Unlike buildActorNames, an event like names at most one actor and counts the
                // rest.
                val actorName = entry.actors.filter {it.name.isNotEmpty()}.take(1)
                // For example, totalActorCount 5 with one named actor gives otherCount 4 and
                // selects the name-and-count plural.
                val otherCount = entry.totalActorCount - actorName.size
                when (actorName.size) {
                  // If no actor has a non-empty name, the text is empty and the view is hidden
                  // below.
                  0 -> ""
                  1 ->
                    if (otherCount == 0) {
                      context.getString(
                        R.string.on_air_event_post_liked_sub_message_name,
                        actorName[0].name
                      )
                    } else {
                      context.resources.getQuantityString(
                        R.plurals.on_air_event_post_liked_sub_message_name_and_count,
                        otherCount,
                        actorName[0].name,
                        otherCount
                      )
                    }
                  else -> error("actors.size is ${actorName.size}")
                }
              }
            }
            with(viewHolder.titleView) {
              var actorsTouched = false
              // Each search starts after the previous match, so actors are matched in list order
              // to successive occurrences; -1 makes indexOf start at 0.
              var searchPosition = -1
              // The plain string is set first, so the name search and the SpannableString both
              // work on the final text.
              text = titleTextStr
              val spannable = SpannableString(text)
              // One ActionLambda is shared by every actor span; kind 0 casts its target back to
              // this binder.
              val onActorClick = ActionLambda(target = this@PostItemTextBinder, 0)
              entry.actors.forEach { actor ->
                val start = this.text.toString().indexOf(actor.name, searchPosition)
                // An actor whose name is not found after the previous match gets no span, and the
                // search position stays where it was.
                if (start >= 0) {
                  searchPosition = start + actor.name.length
                  spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + actor.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                  spannable.setSpan(ActorClickableSpan(onActorClick, actor), start, start + actor.name.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                  actorsTouched = true
                }
              }
              // The touch listener and the spanned text are installed only if at least one name
              // matched; otherwise the plain text stays.
              if (actorsTouched) {
                // The listener holds the same spannable that becomes the view's text, so both
                // refer to the same spans.
                val linkTouchMovementMethod = ClickableSpanTouchListener().apply {
                  this.spannable = spannable
                }
                setOnTouchListener(linkTouchMovementMethod)
                text = spannable
              }
              // No movement method is set, so taps on actor spans depend on the touch listener,
              // and the view itself takes no clicks or long clicks.
              isClickable = false
              isLongClickable = false

              ViewExtensions.setVisible(this, titleTextStr.isNotEmpty())
            }
          }
        }
      }
      is None -> {
        viewHolder.titleView.isVisible = false
      }
    }
  }

  /**
   * Builds a reason line that names up to two actors with non-empty names and passes the remaining
   * total as a plural count.
   */
  fun FeedItem.FeedEntry.HavingActorEntry.buildActorNames(
    @StringRes one: Int,
    @PluralsRes oneWithOther: Int,
    @StringRes two: Int,
    @PluralsRes many: Int
  ): String {
    val actorNames = actors.filter {it.name.isNotEmpty()}.take(2)
    // otherCount subtracts only the named actors, so actors with empty names are still counted
    // among the others.
    val otherCount = totalActorCount - actorNames.size

    // For example, names A and B with totalActorCount 2 use the two string; with totalActorCount
    // 7, the many plural gets quantity 5.
    return when (actorNames.size) {
      0 -> ""
      1 ->
        if (otherCount == 0) {
          context.getString(
            one,
            actorNames[0].name
          )
        } else {
          // otherCount both selects the plural form and fills the last format argument.
          context.resources.getQuantityString(
            oneWithOther,
            otherCount,
            actorNames[0].name,
            otherCount
          )
        }
      2 ->
        if (otherCount == 0) {
          context.getString(
            two,
            actorNames[0].name,
            actorNames[1].name
          )
        } else {
          context.resources.getQuantityString(
            many,
            otherCount,
            actorNames[0].name,
            actorNames[1].name,
            otherCount
          )
        }
      else -> error("actors.size is ${actorNames.size}")
    }
  }
}
