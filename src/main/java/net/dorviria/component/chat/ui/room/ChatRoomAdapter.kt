/*
 * Feeds a RecyclerView with a chat room's content: one header row built from the room, then the
 * message rows mapped from the message-and-preview list, then a trailing row that exists only
 * while the room's paging state is HAS_NEXT. These three sources are joined into one
 * ConcatenatedList, and any change in it triggers a full notifyDataSetChanged, so positions are
 * always read fresh from that list. onCreateViewHolder maps each item's integer viewType to a
 * holder class. onBindViewHolder then switches on the holder class and casts the item to the
 * matching ChatRoomItem subtype, so the two mappings must stay in step. Binding also has side
 * effects: the last row can mark the room read, the loading row requests previous messages, and a
 * new thumbs-up message plays a one-time animation.
 */
package net.dorviria.component.chat.ui.room

import actionlog.ActionLogger
import android.text.format.DateUtils
import android.text.util.Linkify
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.person.util.getDisplayName
import app.chatroom.roomDisplayName
import de.hdodenhof.circleimageview.CircleImageView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.person.util.getDescription
import app.chatroom.contactDisplayName
import app.person.util.getContactType
import app.person.util.getDisplayNameKana
import app.person.util.getImageUrl
import app.person.util.toRoomType
import app.person.util.getSelfVisitor
import app.person.util.isNewerThanLastVisitor
import app.person.util.toContentType
import app.person.util.toMessageKind
import app.person.util.toRoomStatus
import app.chat.room.ChatRoomDependencies
import app.chat.room.FenraBexClickListener
import app.chat.models.FenraBexPreviewState
import app.image4.Clearable
import app.image4.EightImageLoader
import app.image4.loadImage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import linktext.ClickableLinkMovementMethod
import app.observable.list.ConcatenatedList
import listsource.ObservableListSource
import app.observable.list.map
import app.chatroom.ChatRoomViewHolderFactory
import app.chat.hiring2.ChatFenraBexList
import net.dorviria.R
import net.dorviria.component.chat.ui.room.viewHolders.HeaderViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.LoadingProgressViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.MyMessageViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.MyUnknownContentTypeViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.OtherUnknownContentTypeViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.OthersMessageViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.SampleViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.SystemMessageViewHolder
import net.dorviria.component.chat.ui.room.viewHolders.UnknownMessageKindViewHolder
import net.dorviria.datasource.realm.entity.ContactEntity
import net.dorviria.datasource.realm.entity.MemberEntity
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.domain.chat.RoomId
import app.chat2.ReadPersonsBinder.bindReadPersons
import app.chat2.ReadCompanyBinder.bindReadCompany as bindScoutReadPersons
import app.onair.roomimage.loadRoomImage
import app.cards2.RoomEntityProvider
import app.presentation.ProfileIconBinder
import linkify.LinkPatterns
import util.scheduleAfter
import viewext.inflateView
import app.cardimage.getQuantityText
import viewext.setTextOrGone
import viewext.setVisibleOrGone

/**
 * Both stores drive the item list, and the presenter passed as actions receives clicks and runs
 * the use cases. The image loader, icon binder and logger are only handed on to holders when they
 * are created. roomStore is also read directly during binding, through roomStore.value, to check
 * read and paging state.
 */
class ChatRoomAdapter(
    internal val roomStore: RoomEntityProvider,
    internal val chatMessagesAndPreviewStore: ChatFenraBexList,
    private val eightImageLoader: EightImageLoader,
    private val userIconImageBinder: ProfileIconBinder,
    private val actions: ChatRoomPresenter,
    private val actionLogger: ActionLogger
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DisposableContainer {

    /**
     * Holds the list-change subscription made in init, plus any disposables or child containers
     * added through the DisposableContainer overrides below. Each of those overrides delegates
     * straight to this group.
     */
    private val disposables = DisposableGroup()

    /**
     * The order of the three sources fixes the order of rows: the room header comes first, the
     * messages follow, and the trailing row, when present, is last. For example, a room with 3
     * messages in HAS_NEXT state gives 5 items (header, 3 messages, BlankItem). In any other state
     * it gives 4.
     */
    internal val items: ConcatenatedList<ChatRoomItem> = ConcatenatedList(
        listOf(
            ObservableListSource(
                roomStore.observe()
                    .map { room -> listOf<ChatRoomItem>(ChatRoomItem.RoomHeaderItem(room)) }
            ),
            chatMessagesAndPreviewStore.map(ChatRoomViewHolderFactory(this)),
            ObservableListSource(
                Observable.combineLatest(
                    chatMessagesAndPreviewStore.observeChanges(),
                    roomStore.observe().map { room -> room.toRoomStatus() }
                ) { messages, loadState -> messages to loadState }
                    .map { (_, loadState) ->
                        if (loadState == ConversationEntity.PagingState.HAS_NEXT) {
                            // The trailing list is rebuilt whenever the message list changes or
                            // the room emits. The message value from combineLatest is dropped, so
                            // only the paging state decides whether this single BlankItem is
                            // present.
                            listOf<ChatRoomItem>(ChatRoomItem.BlankItem.INSTANCE)
                        } else {
                            // For INITIAL or ALL_LOADED this source contributes nothing, so the
                            // last message row, or the header if there are none, becomes the final
                            // item.
                            emptyList()
                        }
                    }
            )
        )
    )

    /**
     * Any change from any of the three sources redraws everything with notifyDataSetChanged. No
     * ranged notification is sent, so RecyclerView gets no position-level change information.
     */
    init {
        val subscription = items.observeChanges()
            .subscribe { notifyDataSetChanged() }
        // Registered in the group so the subscription is released together with everything else
        // the adapter holds.
        disposables.addDisposable(subscription)
    }

    /**
     * Attaching a child container ties its disposal to this adapter's group.
     */
    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    /**
     * The key is nullable and passed unchanged, so how keyed and unkeyed disposables are stored is
     * decided by DisposableGroup.
     */
    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    /**
     * Passes the key through unchanged; what a null key disposes is decided by the group.
     */
    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    /**
     * Counts the header, message rows and trailing row together. The count changes only through
     * the concatenated list, and every such change already triggers notifyDataSetChanged.
     */
    override fun getItemCount(): Int = items.size

    /**
     * Each ChatRoomItem carries its own viewType. It must be one of the integers handled in
     * onCreateViewHolder, otherwise creating the holder throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    /**
     * Most holders build their views from parent themselves. The loading row and the unknown-kind
     * row instead get a layout inflated here by the local helper.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflates against parent, always with false as inflateView's second argument.
        fun inflateItemView(@LayoutRes layoutRes: Int): View {
            return parent.inflateView(layoutRes, false)
        }

        // These integers must match the viewType values of the ChatRoomItem subtypes.
        // OthersMessageViewHolder is the only holder given both the icon binder and the logger,
        // and SystemMessageViewHolder gets nothing but parent.
        return when (viewType) {
            4 -> MyMessageViewHolder(parent, actions, eightImageLoader)
            5 -> OthersMessageViewHolder(parent, eightImageLoader, userIconImageBinder, actions, actionLogger)
            3 -> SampleViewHolder(parent, eightImageLoader)
            8 -> SystemMessageViewHolder(parent)
            // Built from an inflated footer layout only; its bind branch reads the room's paging
            // state and touches no views.
            0 -> LoadingProgressViewHolder(
                inflateItemView(R.layout.list_item_post_loading_footer)
            )
            2 -> HeaderViewHolder(parent, actions, eightImageLoader)
            1 -> UnknownMessageKindViewHolder(
                inflateItemView(R.layout.activity_chat_room_list_message_item_unknown_message_kind).apply {
                    // The click listener is attached at creation because onBindViewHolder binds
                    // nothing for this holder. Tapping opens the store page to update the app.
                    setOnClickListener { actions.onPlayStoreClick() }
                }
            )
            6 -> MyUnknownContentTypeViewHolder(parent, actions, eightImageLoader)
            7 -> OtherUnknownContentTypeViewHolder(parent, actions, eightImageLoader)
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Dispatches on the holder class, not the viewType, and casts the item at position to the
     * subtype paired with that holder, so a mismatched pairing throws ClassCastException. Several
     * branches also throw on states the code treats as impossible: UNKNOWN content type, missing
     * companyInfo, null stamp status, UNKNOWN or CORPORATION room type. Any holder class not
     * listed here falls to the final else and throws IllegalArgumentException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Reaching the last item refreshes the room's counters
        if (position == items.size - 1 && roomStore.value.isNewerThanLastVisitor()) {
            // This runs on every bind of the final position while isNewerThanLastVisitor is true.
            // Scrolling back to the bottom therefore repeats the call until that check turns
            // false.
            val roomId = actions.roomId
            actions.setRoomsReadUseCase.subscribe(roomId)
        }

        when (holder) {
            is MyMessageViewHolder -> {
                // MyMessageViewHolder rows are paired with TextMessageItem.
                val item = items[position] as ChatRoomItem.TextMessageItem
                val context = holder.itemView.context
                val message = item.message
                // Only the time of day is shown, formatted for the device locale from updatedAt
                // taken as epoch milliseconds.
                val time = DateUtils.formatDateTime(context, message.updatedAt, DateUtils.FORMAT_SHOW_TIME)
                holder.nameView.text = message.displayName
                // statusRawValue is matched against each SendState's rawValue in turn. A raw value
                // that matches no entry throws instead of falling back to a default.
                val sendStatus = MessageEntity.SendState.entries
                    .firstOrNull { it.rawValue == message.statusRawValue }
                    ?: throw IllegalArgumentException()
                // The same TextView shows either the time or a status string, so every branch sets
                // its text color. Otherwise a recycled view would keep an earlier message's blue
                // or red.
                when (sendStatus) {
                    MessageEntity.SendState.SENT,
                    MessageEntity.SendState.RECEIVED -> {
                        holder.messageText.text = time
                        holder.messageText.setTextColor(ContextCompat.getColor(context, R.color.medium_gray))
                    }
                    MessageEntity.SendState.SENDING -> {
                        holder.messageText.setText(R.string.v8_activity_chat_room_sending)
                        holder.messageText.setTextColor(ContextCompat.getColor(context, R.color.eight_blue))
                    }
                    MessageEntity.SendState.SEND_FAILED -> {
                        holder.messageText.setText(R.string.v8_activity_chat_room_failed)
                        holder.messageText.setTextColor(ContextCompat.getColor(context, R.color.badge_red_stroke_color))
                    }
                }
                // TEXT and THUMBS_UP set the visibility of name, status and sample views
                // explicitly, because holders are reused across messages of different types.
                when (message.toContentType()) {
                    MessageEntity.ContentType.UNKNOWN -> throw IllegalStateException()
                    MessageEntity.ContentType.TEXT -> {
                        holder.nameView.visibility = View.VISIBLE
                        holder.statusView.visibility = View.GONE
                        holder.sampleView.visibility = View.GONE
                    }
                    MessageEntity.ContentType.THUMBS_UP -> {
                        holder.nameView.visibility = View.GONE
                        holder.statusView.visibility = View.VISIBLE
                        holder.sampleView.visibility = View.GONE
                        // trackedItems lives on the presenter, not the holder, so rebinding the
                        // same message after recycling or a notifyDataSetChanged does not replay
                        // the animation.
                        if (message.isNew) {
                            val messageId = message.id
                            val presenter = holder.actions
                            // The animation is played only once per message
                            val shownIds = presenter.trackedItems
                            if (!shownIds.contains(messageId)) {
                                shownIds.add(messageId)
                                // The animation view belongs to the presenter, so one shared view
                                // plays the animation whichever row triggered it.
                                val animationView = presenter.thumbsUpAnimationView
                                animationView.visibility = View.VISIBLE
                                val animation = AnimationUtils.loadAnimation(
                                    presenter.context,
                                    R.anim.message_thumbs_up_animation
                                )
                                animationView.startAnimation(animation)
                                // Hides the shared view again when the animation ends, so it is
                                // visible only while the animation runs.
                                animation.setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation) = Unit

                                    override fun onAnimationEnd(animation: Animation) {
                                        presenter.thumbsUpAnimationView.visibility = View.GONE
                                    }

                                    override fun onAnimationRepeat(animation: Animation) = Unit
                                })
                                scheduleAfter(presenter, 10L) { messageId }
                            }
                        }
                    }
                    MessageEntity.ContentType.STAMP -> {
                        // STAMP messages must carry a status value; a null status throws
                        // IllegalStateException.
                        val stamp = message.status ?: throw IllegalStateException()
                        holder.nameView.visibility = View.GONE
                        holder.statusView.visibility = View.GONE
                        holder.stampBinder.bindStamp(stamp)
                    }
                }
                // Links are added after the content-type branch. Linkify.ALL patterns and the
                // extra phone pattern, with a tel: scheme, become spans in nameView. Taps on them
                // go to openUrl through ClickableLinkMovementMethod.
                Linkify.addLinks(holder.nameView, Linkify.ALL)
                Linkify.addLinks(holder.nameView, LinkPatterns.PHONE_NUMBER, "tel:")
                holder.nameView.movementMethod = ClickableLinkMovementMethod { url -> holder.actions.openUrl(url) }
                // Only TEXT messages open the message menu on long press. Other types clear the
                // listener, so a view recycled from a TEXT row does not keep it.
                if (message.toContentType() == MessageEntity.ContentType.TEXT) {
                    holder.itemView.setOnLongClickListener {
                        holder.actions.showMessageMenu(message)
                        true
                    }
                } else {
                    holder.itemView.setOnLongClickListener(null)
                }
                // SCOUT senders use the company read binder and the listed kinds use the person
                // read binder; SCOUT_REACTION binds neither. Own-message holders pass 5 here,
                // while the other-message holders pass 3.
                when (message.toMessageKind()) {
                    MessageEntity.SenderType.SCOUT ->
                        bindScoutReadPersons(context, holder.readPersonArea, message, 5, holder.eightImageLoader)
                    MessageEntity.SenderType.UNKNOWN,
                    MessageEntity.SenderType.USER,
                    MessageEntity.SenderType.LINKED_MESSAGE,
                    MessageEntity.SenderType.INVITED,
                    MessageEntity.SenderType.LEFT ->
                        bindReadPersons(context, holder.readPersonArea, message, 5, holder.eightImageLoader)
                    MessageEntity.SenderType.SCOUT_REACTION -> {
                        /* do nothing */
                    }
                }
            }
            is OthersMessageViewHolder -> {
                // OthersMessageViewHolder rows are paired with SystemMessageItem. The message text
                // goes into codeView, and the contact name from companyInfo goes into nameView.
                val item = items[position] as ChatRoomItem.SystemMessageItem
                val context = holder.itemView.context
                val message = item.message
                val time = DateUtils.formatDateTime(context, message.updatedAt, DateUtils.FORMAT_SHOW_TIME)
                holder.messageTime.text = time
                holder.codeView.text = message.displayName
                // Messages in this branch must carry companyInfo; without it binding throws
                // IllegalArgumentException.
                val companyInfo = message.companyInfo ?: throw IllegalArgumentException()
                holder.nameView.text = companyInfo.contactDisplayName(context)
                val imageLoader = holder.eightImageLoader
                // USER contacts show personIcon, which opens the contact profile; SCOUT contacts
                // show scoutPersonIcon, which calls updateScoutBadgeByUser. In both cases the
                // other icon is hidden, so a recycled row never shows both. UNKNOWN and ME
                // contacts throw.
                when (companyInfo.getContactType()) {
                    MemberEntity.SourceType.UNKNOWN,
                    MemberEntity.SourceType.ME -> throw IllegalStateException()
                    MemberEntity.SourceType.USER -> {
                        holder.scoutPersonIcon.visibility = View.GONE
                        holder.personIcon.visibility = View.VISIBLE
                        holder.personIcon.setOnClickListener {
                            holder.actions.openContactProfileExternalBrowser(item.message)
                        }
                        imageLoader.loadRoomImage(
                            companyInfo.getImageUrl(),
                            holder.personIcon,
                            ConversationEntity.ConversationType.PRIVATE
                        )
                    }
                    MemberEntity.SourceType.SCOUT -> {
                        holder.scoutPersonIcon.visibility = View.VISIBLE
                        holder.scoutPersonIcon.setOnClickListener {
                            holder.actions.updateScoutBadgeByUser(item.message)
                        }
                        holder.personIcon.visibility = View.GONE
                        imageLoader.loadRoomImage(
                            companyInfo.getImageUrl(),
                            holder.scoutPersonIcon,
                            ConversationEntity.ConversationType.PRIVATE
                        )
                    }
                }

                // Every optional part is reset to GONE first, and the content-type branch then
                // turns on only what it needs. Without this reset, a recycled row could keep the
                // preview card or thumbs-up layout of an earlier message.
                holder.codeView.visibility = View.GONE
                holder.thumbsUpLayout.visibility = View.GONE
                holder.stampImage.visibility = View.GONE
                holder.loadedView.visibility = View.GONE
                holder.loadingView.visibility = View.GONE

                when (message.toContentType()) {
                    MessageEntity.ContentType.UNKNOWN -> throw IllegalStateException()
                    MessageEntity.ContentType.TEXT -> {
                        holder.codeView.visibility = View.VISIBLE
                        // senderInfo is the optional preview state for this message. When it is
                        // null, loadedView and loadingView both stay GONE from the reset above, so
                        // no preview area is shown.
                        val previewStatus = item.senderInfo
                        if (previewStatus != null) {
                            // Bundles the holder's loader, binder, logger and presenter for the
                            // card's click listener and for the person icons bound below.
                            val dependencies = ChatRoomDependencies(
                                imageLoader,
                                holder.userIconImageBinder,
                                holder.actionLogger,
                                holder.actions
                            )
                            val loadedView: View = holder.loadedView
                            val loadingView: View = holder.loadingView
                            val roomId = item.roomId
                            // Loaded fills in and shows the preview card; Initial shows only the
                            // loading view.
                            when (previewStatus) {
                                is FenraBexPreviewState.Loaded -> {
                                    val preview = previewStatus.fenraBexPreview
                                    loadedView.visibility = View.VISIBLE
                                    loadingView.visibility = View.GONE
                                    loadedView.setOnClickListener(FenraBexClickListener(dependencies, roomId, preview))

                                    // The image view's tag holds the Clearable returned by the
                                    // previous loadImage on it. That load is cleared before a new
                                    // one starts, and the new handle is stored back in the tag.
                                    val headerImage = loadedView.findViewById<ImageView>(
                                        R.id.hiring_requirement_preview_header_image
                                    )
                                    (headerImage.tag as? Clearable)?.clear()
                                    val coverImage = preview.coverImage
                                    // Without a cover image a bundled placeholder drawable is
                                    // shown. The tag keeps the old, already cleared handle in that
                                    // case.
                                    if (coverImage == null) {
                                        headerImage.setImageResource(
                                            R.drawable.ic_chat_room_hiring_requirement_preview_header_dummy_image
                                        )
                                    } else {
                                        headerImage.tag = imageLoader.loadImage(coverImage, headerImage)
                                    }
                                    loadedView.findViewById<TextView>(R.id.hiring_requirement_preview_title).text =
                                        preview.title

                                    val salaryContainer = loadedView.findViewById<View>(R.id.salary_container)
                                    val annualIncome = preview.annualIncome
                                    // Both the salary container and its text follow annualIncome:
                                    // a null value hides the container and passes null to
                                    // setTextOrGone.
                                    salaryContainer.setVisibleOrGone(annualIncome != null)
                                    val salaryText = loadedView.findViewById<TextView>(
                                        R.id.hiring_requirement_preview_salary_text
                                    )
                                    salaryText.setTextOrGone(annualIncome?.format(loadedView.context))

                                    val addressContainer = loadedView.findViewById<View>(R.id.address_container)
                                    val location = preview.location
                                    // An empty location string hides the address container.
                                    addressContainer.setVisibleOrGone(location.isNotEmpty())
                                    loadedView.findViewById<TextView>(R.id.hiring_requirement_preview_address_text)
                                        .setTextOrGone(location)

                                    val linkedPersonPreviews = preview.relatedPersonPreviews
                                    val listTitle = loadedView.findViewById<TextView>(
                                        R.id.hiring_requirement_preview_kinked_person_list_title
                                    )
                                    // The title is hidden when there are no linked persons.
                                    // Otherwise its plural string is chosen by the count; for
                                    // example, 2 linked persons select the plural form for 2.
                                    listTitle.setVisibleOrGone(linkedPersonPreviews.isNotEmpty())
                                    listTitle.text = listTitle.context.getQuantityText(
                                        R.plurals.hiring_requirement_related_employee_title,
                                        linkedPersonPreviews.size
                                    )

                                    val personArea = loadedView.findViewById<LinearLayout>(
                                        R.id.hiring_requirement_preview_linked_person_area
                                    )
                                    // Person rows are rebuilt on every bind. Removing the old
                                    // child views first keeps a recycled card from piling up rows.
                                    personArea.removeAllViews()
                                    for (person in linkedPersonPreviews) {
                                        val personView = personArea.inflateView(
                                            R.layout.activity_chat_room_list_message_item_hiring_requirement_linked_user,
                                            false
                                        )
                                        val iconView = personView.findViewById<CircleImageView>(R.id.icon_person)
                                        // Each linked person's icon goes through the shared
                                        // profile icon binder, with null as its third argument.
                                        dependencies.userIconImageBinder.bindProfileIcon(iconView, person.icon, null)
                                        personView.findViewById<TextView>(R.id.person_name).text = person.name
                                        personArea.addView(personView)
                                    }

                                    val otherCount = loadedView.findViewById<TextView>(
                                        R.id.hiring_requirement_preview_linked_person_other_count
                                    )
                                    // A null otherRelatedPersonCountText hides the count text.
                                    otherCount.setTextOrGone(preview.otherRelatedPersonCountText?.render(loadedView.context))

                                    loadedView.findViewById<View>(R.id.hiring_requirement_preview_view_detail_button)
                                        .setVisibleOrGone(preview.showOpenDetailButton)
                                }
                                is FenraBexPreviewState.Initial -> {
                                    loadedView.visibility = View.GONE
                                    loadingView.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                    MessageEntity.ContentType.THUMBS_UP -> {
                        holder.thumbsUpLayout.visibility = View.VISIBLE
                    }
                    MessageEntity.ContentType.STAMP -> {
                        // Same null-status rule as for own messages, but bound through
                        // stampLayout, while stampImage stays GONE from the reset.
                        val stamp = message.status ?: throw IllegalStateException()
                        holder.stampLayout.bindStamp(stamp)
                    }
                }

                // Link handling mirrors the own-message branch, but on codeView, which holds the
                // message text in this holder.
                Linkify.addLinks(holder.codeView, Linkify.ALL)
                Linkify.addLinks(holder.codeView, LinkPatterns.PHONE_NUMBER, "tel:")
                holder.codeView.movementMethod = ClickableLinkMovementMethod { url -> holder.actions.openUrl(url) }
                if (message.toContentType() == MessageEntity.ContentType.TEXT) {
                    holder.itemView.setOnLongClickListener {
                        holder.actions.showMessageMenu(message)
                        true
                    }
                } else {
                    holder.itemView.setOnLongClickListener(null)
                }
                // Other-message rows pass 3 to the read binders and use the loader taken from this
                // holder above.
                when (message.toMessageKind()) {
                    MessageEntity.SenderType.SCOUT ->
                        bindScoutReadPersons(context, holder.readPersonArea, message, 3, imageLoader)
                    MessageEntity.SenderType.UNKNOWN,
                    MessageEntity.SenderType.USER,
                    MessageEntity.SenderType.LINKED_MESSAGE,
                    MessageEntity.SenderType.INVITED,
                    MessageEntity.SenderType.LEFT ->
                        bindReadPersons(context, holder.readPersonArea, message, 3, imageLoader)
                    MessageEntity.SenderType.SCOUT_REACTION -> {
                        /* do nothing */
                    }
                }
            }
            is SampleViewHolder -> {
                // SampleViewHolder rows are paired with EmptyRoomItem and only load the room
                // thumbnail as a profile image.
                val item = items[position] as ChatRoomItem.EmptyRoomItem
                holder.eightImageLoader.loadProfileImage(item.room.thumbnail, holder.icon)
            }
            is SystemMessageViewHolder -> {
                // SystemMessageViewHolder rows are paired with FileMessageItem and show only the
                // message's displayName.
                val item = items[position] as ChatRoomItem.FileMessageItem
                holder.systemTextView.text = item.message.displayName
            }
            is LoadingProgressViewHolder -> {
                // Binding this row is the paging trigger. In HAS_NEXT it asks for previous
                // messages for the room each time it is bound; INITIAL and ALL_LOADED leave it
                // doing nothing.
                when (roomStore.value.toRoomStatus()) {
                    ConversationEntity.PagingState.INITIAL,
                    ConversationEntity.PagingState.ALL_LOADED -> {
                        /* do nothing */
                    }
                    ConversationEntity.PagingState.HAS_NEXT -> {
                        val roomId = actions.roomId
                        actions.loadPreviousMessagesUseCase.subscribe(roomId)
                    }
                }
            }
            is HeaderViewHolder -> {
                // Header rows are paired with RoomHeaderItem.
                val item = items[position] as ChatRoomItem.RoomHeaderItem
                val room = item.room
                // The room image is reloaded only when the thumbnail differs from the one last
                // bound to this holder. The frequent list-wide notifyDataSetChanged calls
                // therefore do not restart the same image load. lastHeaderText stores the
                // thumbnail value.
                if (room.thumbnail != holder.lastHeaderText) {
                    holder.eightImageLoader.loadRoomImage(
                        room.thumbnail,
                        holder.profileIcon,
                        room.toRoomType()
                    )
                    holder.lastHeaderText = room.thumbnail
                }
                holder.subtitleView.text = room.roomDisplayName(holder.itemView.context)
                // UNKNOWN and CORPORATION rooms throw IllegalArgumentException. PRIVATE rooms show
                // getSelfVisitor's details and open the exit dialog on tap. GROUP rooms show a
                // visitor count and open the member list on tap.
                when (room.toRoomType()) {
                    ConversationEntity.ConversationType.UNKNOWN,
                    ConversationEntity.ConversationType.CORPORATION -> throw IllegalArgumentException()
                    ConversationEntity.ConversationType.PRIVATE -> {
                        holder.avatarView.visibility = View.GONE
                        val selfVisitor = room.getSelfVisitor()
                        // The contact name is followed by a space and then whatever joinNonBlank
                        // builds from kana and description. For example, name "A" and a joined
                        // part "B" give "A B".
                        holder.badgeView.text = listOf(
                            selfVisitor.contactDisplayName(holder.itemView.context),
                            holder.headerDecoration.joinNonBlank(
                                selfVisitor.getDisplayNameKana(),
                                selfVisitor.getDescription()
                            )
                        ).joinToString(separator = " ")
                        holder.itemView.setOnClickListener { holder.actions.openExternalExitRoomDialog(room) }
                        // Hidden when getSelfVisitor has no person or when the job description is
                        // null.
                        holder.jobDescription.setTextOrGone(room.getSelfVisitor().person?.jobDescription)
                    }
                    ConversationEntity.ConversationType.GROUP -> {
                        holder.avatarView.visibility = View.VISIBLE
                        // The visitor count comes from tagList.size; for example, 4 tags format
                        // the string with 4.
                        holder.avatarView.text = holder.itemView.context
                            .getString(R.string.v8_activity_chat_room_visitor_count, room.tagList.size)
                        // Cleared so that a holder reused from a PRIVATE room does not keep that
                        // room's name line.
                        holder.badgeView.text = ""
                        holder.itemView.setOnClickListener { holder.actions.openChatRoomMemberListView() }
                    }
                }
            }
            is UnknownMessageKindViewHolder -> {
                /* do nothing */
            }
            is MyUnknownContentTypeViewHolder -> {
                // MyUnknownContentTypeViewHolder rows are paired with ImageMessageItem. They show
                // only the time in gray, and a tap opens the unknown content type dialog.
                val item = items[position] as ChatRoomItem.ImageMessageItem
                val context = holder.itemView.context
                val message = item.message
                val time = DateUtils.formatDateTime(context, message.updatedAt, DateUtils.FORMAT_SHOW_TIME)
                holder.timeView.text = time
                holder.timeView.setTextColor(ContextCompat.getColor(context, R.color.medium_gray))
                holder.itemView.setOnClickListener { holder.actions.showUnknownContentTypeDialog() }
                when (message.toMessageKind()) {
                    MessageEntity.SenderType.SCOUT ->
                        bindScoutReadPersons(context, holder.readPersonArea, message, 5, holder.eightImageLoader)
                    MessageEntity.SenderType.UNKNOWN,
                    MessageEntity.SenderType.USER,
                    MessageEntity.SenderType.LINKED_MESSAGE,
                    MessageEntity.SenderType.INVITED,
                    MessageEntity.SenderType.LEFT ->
                        bindReadPersons(context, holder.readPersonArea, message, 5, holder.eightImageLoader)
                    MessageEntity.SenderType.SCOUT_REACTION -> {
                        /* do nothing */
                    }
                }
            }
            is OtherUnknownContentTypeViewHolder -> {
                // OtherUnknownContentTypeViewHolder rows are paired with StampMessageItem. Contact
                // handling follows the OthersMessageViewHolder branch, but here the icons get no
                // click listeners and the whole row opens the unknown content type dialog.
                val item = items[position] as ChatRoomItem.StampMessageItem
                val context = holder.itemView.context
                val message = item.message
                val time = DateUtils.formatDateTime(context, message.updatedAt, DateUtils.FORMAT_SHOW_TIME)
                holder.timeView.text = time
                // As for other messages, a missing companyInfo throws IllegalArgumentException,
                // and UNKNOWN or ME contact types throw IllegalStateException below.
                val companyInfo = message.companyInfo ?: throw IllegalArgumentException()
                holder.companyName.text = companyInfo.contactDisplayName(context)
                val imageLoader = holder.eightImageLoader
                when (companyInfo.getContactType()) {
                    MemberEntity.SourceType.UNKNOWN,
                    MemberEntity.SourceType.ME -> throw IllegalStateException()
                    MemberEntity.SourceType.USER -> {
                        holder.scoutPersonIcon.visibility = View.GONE
                        holder.personIcon.visibility = View.VISIBLE
                        imageLoader.loadRoomImage(
                            companyInfo.getImageUrl(),
                            holder.personIcon,
                            ConversationEntity.ConversationType.PRIVATE
                        )
                    }
                    MemberEntity.SourceType.SCOUT -> {
                        holder.scoutPersonIcon.visibility = View.VISIBLE
                        holder.personIcon.visibility = View.GONE
                        imageLoader.loadRoomImage(
                            companyInfo.getImageUrl(),
                            holder.scoutPersonIcon,
                            ConversationEntity.ConversationType.PRIVATE
                        )
                    }
                }
                holder.itemView.setOnClickListener { holder.actions.showUnknownContentTypeDialog() }
                // Same read-state split as the other holders, passing 3 as the other-message
                // branch does.
                when (message.toMessageKind()) {
                    MessageEntity.SenderType.SCOUT ->
                        bindScoutReadPersons(context, holder.readPersonArea, message, 3, imageLoader)
                    MessageEntity.SenderType.UNKNOWN,
                    MessageEntity.SenderType.USER,
                    MessageEntity.SenderType.LINKED_MESSAGE,
                    MessageEntity.SenderType.INVITED,
                    MessageEntity.SenderType.LEFT ->
                        bindReadPersons(context, holder.readPersonArea, message, 3, imageLoader)
                    MessageEntity.SenderType.SCOUT_REACTION -> {
                        /* do nothing */
                    }
                }
            }
            else -> throw IllegalArgumentException()
        }
    }
}
