/*
 * Fills the chat room header from a ConversationEntity each time one arrives. It wires the click
 * listeners, sets the room name, shows either a description or a member count by room type, and
 * picks the input hint. Corporation and private rooms hide the count and the icon, while group
 * rooms hide the description and show the size of tagList instead. The hint depends on the last
 * entry of the participants list, so that list must already hold the latest messages when this
 * runs.
 */
package net.dorviria.component.chat.ui.room

import android.view.View
import app.chatroom.roomDisplayName
import app.person.util.getDisplayName
import app.person.util.getSelfVisitor
import app.person.util.toMessageKind
import app.person.util.toRoomType
import app.chat.hiring2.ChatFenraBexList
import app.home.DispatchingClickListener
import home.RoomMembersClickListener
import app.home.ViewProfileClickListener
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R
import net.dorviria.component.myPage.ui.settings.SettingsAboutClickListener
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.ConversationEntity.ConversationType
import net.dorviria.datasource.realm.entity.MessageEntity
import app.postdetail.PostDetailClickListener2

/**
 * チャットルームの情報表示処理を行うObserver
 */
internal class RoomInfoBinder<T : Any>(private val p: ChatRoomPresenter,
                                 private val roomParticipants: ChatFenraBexList) : Consumer<T> {
    public override fun accept(value: T) {
        value as ConversationEntity

        val context = p.context

        // The header listener captures this emission's entity, and setting the listeners again on
        // each emission replaces the earlier ones.
        p.roomHeaderView.value.setOnClickListener(PostDetailClickListener2(2, p, value))
        p.roomMembersView.value.setOnClickListener(RoomMembersClickListener(p, 2))
        p.stampPreviewImage.value.setOnClickListener(DispatchingClickListener(p, 3))
        p.viewProfileView.value.setOnClickListener(ViewProfileClickListener(p, 1))

        p.roomNameView.text = value.roomDisplayName(context)

        when(value.toRoomType()) {
            ConversationType.CORPORATION, ConversationType.PRIVATE -> {
                p.descriptionView.value.text = value.getSelfVisitor().getDisplayName()
                // Inside this branch the type is CORPORATION or PRIVATE, so the description shows
                // only for private rooms.
                p.descriptionView.value.visibility = if (value.toRoomType().isCorporation()) View.GONE else View.VISIBLE
                p.visitorCountView.value.visibility = View.GONE
                p.roomIconView.value.visibility = View.GONE
            }
            ConversationType.GROUP -> {
                p.descriptionView.value.visibility = View.GONE
                p.visitorsRowView.value.setOnClickListener(SettingsAboutClickListener(p, 2))
                // 参加人数を表示する
                p.visitorCountView.value.text = context.getString(R.string.v8_activity_chat_room_visitor_count, value.tagList.size)
            }
            // An unknown room type throws IllegalStateException, and the hint below is then never
            // set.
            ConversationType.UNKNOWN -> throw IllegalStateException()
        }
        // 直近のメッセージがLINKED_MESSAGEの場合は最初のメッセージ用のヒントを表示する
        val lastMessage = roomParticipants.lastOrNull()?.first
        if (lastMessage?.toMessageKind() == MessageEntity.SenderType.LINKED_MESSAGE) {
            p.messageText.hint = context.getString(R.string.v8_activity_chat_room_hint_first_message_string)
        } else {
            p.messageText.hint = (context.getString(R.string.v8_activity_chat_room_hint_string))
        }
    }
}
