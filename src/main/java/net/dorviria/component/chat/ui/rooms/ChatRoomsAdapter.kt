/*
 * Binds a chat room list into a RecyclerView from an observable store of RoomState rows, and each
 * row's code picks one of three holders: a room row, a paging footer, or a row for an unknown room
 * kind. Store changes reach the adapter through a subscription made at construction and kept in
 * the adapter's own disposable group, so the owner must dispose the adapter to end it. Room rows
 * are filled from the room entity: name, an icon and subtitle that depend on room type, last
 * message, date and unread styling. Taps are passed to the actions object. Binding the footer
 * reads a stored flag and, when more rooms remain, asks the page loader for the next page of the
 * same list.
 */
package net.dorviria.component.chat.ui.rooms

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.person.util.getDescription
import app.person.util.getDisplayName
import app.person.util.getDisplayNameKana
import app.person.util.getSelfVisitor
import app.person.util.isNewerThanLastVisitor
import app.person.util.toRoomKind
import app.person.util.toRoomType
import app.cards2.RoomState
import app.chatroom.roomDisplayName
import app.realm.LiveRealm
import app.util4.formatYearMonthDay
import app.util4.isSameDay
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.addTo
import app.image4.Clearable
import app.image4.EightImageLoader
import net.dorviria.R
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.ConversationEntity.ConversationType
import net.dorviria.datasource.realm.entity.MessageEntity
import app.observable.list.ObservableList
import observable.toAdapterConsumer
import app.onair.roomimage.loadRoomImage
import app.chat.LoadMessagePagesUseCase
import viewutil.inflateView
import app.cardimage.setStartDrawable
import java.util.Calendar
import java.util.Date

/**
 * roomVisibility picks the list, true for active rooms and false for archived ones, and goes to
 * both the footer lookup and the page loader so that each list pages on its own.
 */
internal class ChatRoomsAdapter constructor(
    private val store: ObservableList<RoomState>,
    private val realmManager: LiveRealm,
    private val loadNextChatRoomsUseCase: LoadMessagePagesUseCase,
    internal val roomVisibility: Boolean,
    private val actions: ChatRoomListFragment,
    private val imageLoader: EightImageLoader
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer by DisposableGroup() {

    /**
     * Row callbacks: the unknown-kind row calls openPlayStore, a tap on a room row calls openRoom,
     * and a long press on a room row calls openArchiveMenu.
     */
    interface RoomActions {
        fun openPlayStore()
        fun openRoom(room: ConversationEntity)
        fun openArchiveMenu(room: ConversationEntity)
    }

    /**
     * Set when the adapter is built, so the same-day test in onBindViewHolder compares against
     * that moment, not against the time of each bind.
     */
    private val now = Calendar.getInstance().apply { time = Date() }

    init {
        // Each store change goes to the consumer made by toAdapterConsumer for this adapter, and
        // addTo puts the subscription in this adapter's DisposableGroup.
        store.observeChanges()
            .subscribe(toAdapterConsumer(this))
            .addTo(this)
    }

    override fun getItemCount(): Int =
        store.size

    override fun getItemViewType(position: Int): Int {
        val row = store[position]
        // The row's code is the view type, and onCreateViewHolder maps the same number to a holder
        // class, so a new code needs a branch there too.
        return row.code
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RoomViewHolder) {
            // Assumes a row bound to a room holder is a RoomEntityState; any other row type fails
            // this cast with ClassCastException.
            val item = store[position] as RoomState.RoomEntityState
            val room = item.room
            holder.nameText.text = room.roomDisplayName(holder.context)

            // The news mark shows only for the LINKED_MESSAGE sender type; the else branch hides
            // it again on a recycled holder.
            if (MessageEntity.SenderType.fromRawValue(room.messageKindValue) == MessageEntity.SenderType.LINKED_MESSAGE) {
                holder.newsMark.visibility = View.VISIBLE
            } else {
                holder.newsMark.visibility = View.GONE
            }

            // A recycled holder keeps the tag from its previous bind, so the earlier image-load
            // handle is cleared and dropped before a new one is stored.
            holder.scoutPersonIcon.apply {
                (tag as Clearable?)?.let {
                    it.clear()
                    tag = null
                }
            }
            holder.personIcon.apply {
                (tag as Clearable?)?.let {
                    it.clear()
                    tag = null
                }
            }
            // Every optional view starts hidden, so each room-type branch below turns on only what
            // it uses and nothing from the row bound before stays visible.
            holder.scoutMark.visibility = View.GONE
            holder.scoutPersonIcon.visibility = View.GONE
            holder.personIcon.visibility = View.GONE
            holder.companyText.visibility = View.GONE
            holder.visitorCountText.visibility = View.GONE

            // ルームタイプにより設定する項目を変える
            when (room.toRoomType()) {
                ConversationType.CORPORATION -> {
                    with(holder) {
                        // MANUAL rooms show the scout mark. Other kinds leave the mark hidden from
                        // the reset above and set the subtitle INVISIBLE, which still keeps its
                        // layout space.
                        if (room.toRoomKind() == ConversationEntity.ApplyMode.MANUAL) {
                            scoutMark.setVisibility(View.VISIBLE)
                        } else {
                            companyText.setVisibility(View.INVISIBLE)
                        }
                        scoutPersonIcon.setVisibility(View.VISIBLE)
                        scoutPersonIcon.tag = imageLoader.loadRoomImage(
                            room.photoUrl,
                            scoutPersonIcon,
                            room.toRoomType()
                        )
                    }
                }
                ConversationType.PRIVATE -> {
                    with(room.getSelfVisitor()) {
                        with(holder) {
                            companyText.visibility = View.VISIBLE
                            // Joins the display name with the joined kana and description, drops
                            // empty parts and puts a full-width space between the rest. If the
                            // second part is empty, the result is just the name with no separator
                            // after it.
                            companyText.text = listOf(
                                getDisplayName(),
                                roomIconHelper.joiner.joinNonBlank(
                                    getDisplayNameKana(),
                                    getDescription()
                                )
                            )
                                .filter { it.isNotEmpty() }
                                .joinToString(separator = "　")
                            personIcon.visibility = View.VISIBLE
                            personIcon.tag = imageLoader.loadRoomImage(
                                room.photoUrl,
                                personIcon,
                                room.toRoomType()
                            )
                        }
                    }
                }
                ConversationType.GROUP -> {
                    with(holder) {
                        companyText.visibility = View.INVISIBLE
                        visitorCountText.visibility = View.VISIBLE
                        // The count passed to the format string is the size of room.tagList.
                        visitorCountText.text = context.getString(
                            R.string.v8_activity_chat_room_visitor_count,
                            room.tagList.size
                        )
                        personIcon.visibility = View.VISIBLE
                        personIcon.tag = imageLoader.loadRoomImage(
                            room.photoUrl,
                            personIcon,
                            room.toRoomType()
                        )
                    }
                }
                // A room type outside the three handled here is an error and stops binding with
                // IllegalStateException.
                ConversationType.UNKNOWN -> throw IllegalStateException()
            }

            // companyとvisitorCountは同じ場所に表示される
            val roomType = room.toRoomType()
            // The constraint set is cloned from the current layout on every bind, because a
            // recycled row may still have the other anchoring from its previous room.
            val set = ConstraintSet()
            set.clone(holder.rootLayout)
            when (roomType) {
                // Private rooms anchor the visitor-count view's end to the parent's end. All other
                // types end it where the date text starts.
                ConversationType.PRIVATE -> set.connect(
                    R.id.activity_chat_room_list_item_visitor_count,
                    ConstraintSet.END,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.END
                )
                else -> set.connect(
                    R.id.activity_chat_room_list_item_visitor_count,
                    ConstraintSet.END,
                    R.id.activity_chat_room_list_item_date_text,
                    ConstraintSet.START
                )
            }
            set.applyTo(holder.rootLayout)

            val timeStamp = Calendar.getInstance()
            timeStamp.timeInMillis = room.createdAt
            // A room created on the same calendar day as now shows only the time, and any older
            // room shows year, month and day. For example, a room created the day before the
            // adapter was built shows a date.
            val dateStr = if (timeStamp.isSameDay(now)) {
                android.text.format.DateUtils.formatDateTime(
                    holder.context, room.createdAt,
                    android.text.format.DateUtils.FORMAT_SHOW_TIME
                )
            } else {
                timeStamp.time.formatYearMonthDay(holder.context)
            }

            holder.dateText.text = dateStr
            // The preview is chosen by mapping room.levelValue to a content type: text and stamps
            // show the title, thumbs-up shows the emoji, and unknown content shows a fixed
            // fallback string.
            val messageTxt = when (MessageEntity.ContentType.fromRawValue(room.levelValue)) {
                MessageEntity.ContentType.TEXT -> room.title
                MessageEntity.ContentType.THUMBS_UP -> "\uD83D\uDC4D" // fat thumb
                MessageEntity.ContentType.STAMP -> room.title
                MessageEntity.ContentType.UNKNOWN -> holder.context.getString(R.string.v8_fragment_chat_room_list_unknown_item_message)
            }
            holder.messageText.text = messageTxt

            // Both branches set the same four things (message color, date color, date badge and
            // background), so a recycled holder keeps none of the other state's styling.
            if (room.isNewerThanLastVisitor()) {
                // unread

                holder.messageText.setTextColor(
                    ContextCompat.getColor(
                        holder.context, R.color.dark_gray
                    )
                )
                holder.dateText.setTextColor(
                    ContextCompat.getColor(
                        holder.context, R.color.eight_blue
                    )
                )
                holder.dateText.setStartDrawable(R.drawable.activity_chat_room_list_item_unread_badge_drawable)
                holder.itemView.setBackgroundResource(R.drawable.message_unread_background)
            } else {
                // normal

                holder.messageText.setTextColor(
                    ContextCompat.getColor(
                        holder.context, R.color.medium_gray
                    )
                )
                holder.dateText.setTextColor(
                    ContextCompat.getColor(
                        holder.context, R.color.gray
                    )
                )
                // Resource id 0 is passed in place of the badge drawable that unread rows use.
                holder.dateText.setStartDrawable(0)
                holder.itemView.setBackgroundResource(R.drawable.background_bottom_border_inset_16dp)
            }

            // Listeners are set again on every bind, so a recycled row reports the room it shows
            // now.
            holder.itemView.setOnClickListener { actions.openRoom(item.room) }
            holder.itemView.setOnLongClickListener {
                actions.openArchiveMenu(item.room)
                // Returning true marks the long press as consumed, so no click follows it.
                true
            }
        } else if (holder is LoadingViewHolder) {
            // The list's TagEntity holds whether older rooms remain; with no row the footer is hidden.
            val loadState: Boolean = realmManager.execute { realm ->
                findFlaggedEntity(realm, roomVisibility)?.isEnabled() ?: false
            }
            // GONE removes the footer from the layout when no older rooms remain.
            holder.itemView.visibility = if (loadState) View.VISIBLE else View.GONE
            if (loadState) {
                // Binding the footer is what asks for the next page, and each new bind of a
                // visible footer calls the loader again.
                loadNextChatRoomsUseCase.subscribe(roomVisibility)
            }
        } else if (holder is UnknownRoomKindViewHolder) {
            // Tapping this row calls openPlayStore on the actions object.
            holder.itemView.setOnClickListener { actions.openPlayStore() }
        } else {
            // Any other holder class means onCreateViewHolder and this method disagree, so binding
            // stops with an error.
            throw IllegalStateException()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // view types: 1 = room, 3 = loading footer, 2 = unknown room kind
        return if (viewType == 1) {
            RoomViewHolder(parent.context, parent, imageLoader)
        } else if (viewType == 3) {
            val view = parent.inflateView(R.layout.list_item_post_loading_footer, false)
            LoadingViewHolder(view)
        } else if (viewType == 2) {
            val view = parent.inflateView(R.layout.activity_chat_room_list_item_unknown, false)
            UnknownRoomKindViewHolder(view)
        } else {
            // Codes other than 1, 2 and 3 are rejected here, before any bind.
            throw IllegalStateException()
        }
    }
}
