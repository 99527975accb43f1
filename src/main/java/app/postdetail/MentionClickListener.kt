/*
 * Click listener whose behavior is chosen by kind. Kind 0 logs a mention tap, puts "@" into the
 * comment edit text, and passes true to the controller's showCommentInputUseCase. Any other kind
 * opens the post detail for the post item in extra. target and extra are cast for that kind, so a
 * mismatched pair throws ClassCastException on click.
 */
package app.postdetail

import android.view.View
import app.ui.action2.NikkeiPostItemBinder
import app.feed.post.NikkeiPostItem
import net.dorviria.R
import net.dorviria.common.ui.views.MentionableEditText

class MentionClickListener(val kind: Int, val target: Any, val extra: Any) : View.OnClickListener {
  override fun onClick(view: View?) {
    when (kind) {
      0 -> {
        val controller = target as PostDetailCommentInputController
        controller.actionLogger.logStringRes(R.string.actionlog_feed_tap_mention_button_in_comment)
        val et = (extra as MentionableEditText)
        // Insert "@" at the cursor, or replace the current selection with it
        if (et.selectionStart == et.selectionEnd) {
          val index = et.selectionStart
          // The batch edit groups the insertion into a single text change.
          et.beginBatchEdit()
          et.text!!.insert(index, "@")
          et.endBatchEdit()
        } else {
          val selectionStart = et.selectionStart
          val selectionEnd = et.selectionEnd
          et.beginBatchEdit()
          // A selection from 3 to 7 becomes a single "@" at position 3.
          et.text!!.replace(selectionStart, selectionEnd, "@")
          et.endBatchEdit()
        }
        val b = true
        controller.showCommentInputUseCase.subscribe(b)
      }
      else -> {
        (target as NikkeiPostItemBinder).postItemListActions.openPostDetail((extra as NikkeiPostItem).postId)
      }
    }
  }
}
