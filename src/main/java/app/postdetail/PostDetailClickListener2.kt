/*
 * Routes one click to one of four handlers chosen by kind. Each handler casts source and extra to
 * the types it needs, so a mismatched pair throws ClassCastException at click time. Kind 1 deletes
 * an on-air event like. Kind 2 sends a chat stamp, text, or both. Any other kind opens a shared
 * link post's detail.
 */
package app.postdetail

import android.view.View
import android.view.View.OnClickListener
import app.cardimage.KeyboardHelper
import app.feed.post.SharedLinkPostItem as PostLinkItem
import app.feed.post.WeeklyLinkedUsersPostItem as TargetPeriod
import binders.PostDetailWeeklyLinkedUsersPostItemBinder as PeriodItemBinder
import onAir.ui.EventEntryLikeBinder as OnAirEventBinder
import app.ui.action2.PostItemBinders as PostListItemBinder
import net.dorviria.R
import net.dorviria.component.chat.ui.room.ChatRoomPresenter as ChatRoomController
import net.dorviria.datasource.realm.entity.ConversationEntity as ChatRoomEntity
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.onAir.detail.ActionButton as OnAirDetailState

// Click listener shared by several screens; [kind] selects the handler.
class PostDetailClickListener2(val kind: Int, val source: Any, val extra: Any) : OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            // Opens the period's invitation list, from the target's start to its end date.
            0 -> {
                val e = source as PeriodItemBinder
                val i = extra as TargetPeriod
                e.openAllFriends(i)
            }
            1 -> {
                val g = source as OnAirEventBinder
                val onAirEventId = (extra as OnAirDetailState.WatchNow).onAirEventId
                g.deleteLikeEventUseCase.subscribe(onAirEventId)
            }
            2 -> {
                val e = source as ChatRoomController
                // The stamp preview picks the path: a non-empty stamp code sends a stamp, with
                // text if any, and no stamp sends text only.
                val stamp = e.stampPreviewSubject.getValue()
                val s = stamp?.code
                val tf = e.messageText
                val text = tf.text
                val i = text.length > 0
                val w = e.actionLogger
                if (s != null && s.length > 0) {
                    val u = e.roomId
                    // With both a stamp and text, the stamp and message entries are logged before
                    // sending; a third entry is logged only when actionLogMessageId is nonzero.
                    if (i) {
                        val messageText = e.messageText.text.toString()
                        w.logStringRes(R.string.action_log_chat_room_activity_send_stamp)
                        w.logStringRes(R.string.action_log_chat_room_activity_send_message)
                        val logMessageId = e.actionLogMessageId
                        if (logMessageId != 0) {
                            w.logStringRes(logMessageId)
                        }

                        // After the combined send, the preview is reset, the keyboard is hidden
                        // and the input is cleared, so the next click starts with no stamp and no
                        // text.
                        e.sendChatMessageAndStampUseCase.subscribe(u, messageText, s)
                        e.resetStampPreview()
                        val mt = e.messageText
                        KeyboardHelper.hideKeyboard(e.context, mt)

                        e.messageText.setText("")
                    } else {
                        // A stamp with empty text sends only the stamp.
                        ChatRoomController.sendStamp(e, u, s)
                    }
                } else {
                    // With no stamp and empty text, the click does nothing.
                    if (i) {
                        // Text without a stamp takes its room id from extra, not from e.roomId,
                        // which the stamp paths use.
                        val id = (extra as ChatRoomEntity).id
                        val roomId = RoomId(id)
                        val messageText = e.messageText.text.toString()
                        w.logStringRes(R.string.action_log_chat_room_activity_send_message)
                        ChatRoomController.sendTextMessage(e, roomId, messageText)
                    }
                }
            }
            else -> {
                val e = source as PostListItemBinder
                e.postItemListActions.openPostDetail((extra as PostLinkItem).postId)
            }
        }
    }
}
