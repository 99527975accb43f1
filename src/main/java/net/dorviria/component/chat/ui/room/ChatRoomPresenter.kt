/*
 * Binds the chat room screen by wiring the message list, stamp preview and input box to the stores
 * and use cases it is given, and routing taps to the actions host. The init block sets up all the
 * wiring in one pass. Each Rx subscription goes into one DisposableGroup, which the presenter also
 * exposes as its DisposableContainer, so a single dispose call ends the adapter and every stream.
 * stampPreviewSubject is the shared stamp-preview state: resetStampPreview pushes into it and the
 * init streams read from it. The companion functions send text or stamps through the use cases,
 * then clear the input or the preview.
 */
package net.dorviria.component.chat.ui.room

import actionlog.ActionLogger
import android.content.Context
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.chat.models.InterestResponse
import app.chat.models.ChatMessageFenraBexPreview
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.hiring.ChatRoomInputTextSender
import app.chat.hiring.HiringReplyTemplateSender
import app.chat.SendChatMessageUseCase
import app.chat.hiring2.ChatFenraBexList
import app.cards2.RoomEntityProvider
import app.chat3.ChatMessageSender
import app.chat3.DeleteMessageAction
import app.chat3.FetchRoomCountAction
import app.chat3.LoadBackwardMessagesAction
import app.chat3.StampSendAction
import com.jakewharton.rxbinding4.view.globalLayouts
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.image4.EightImageLoader
import app.chatroom.MessageTextWatcher
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject
import net.dorviria.R
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.MemberEntity
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.datasource.realm.entity.PersonProfile
import net.dorviria.datasource.realm.entity.RealmStamp
import net.dorviria.domain.chat.ChatRoomInitialMessage
import net.dorviria.domain.chat.RoomId
import chat.input.ChatInputStateProvider
import app.presentation.ProfileIconBinder
import app.cardimage.AppUiUtils
import app.cardimage.KeyboardHelper
import app.cardimage.copyToClipboard
import app.person.util.getSelfVisitor
import androidx.appcompat.app.AlertDialog

/**
 * Parameters without val, such as the image loader, the stores, the input and template senders and
 * the icon binder, are only used inside init. Navigation goes to actions.
 */
class ChatRoomPresenter(val view: View, val roomStore: RoomEntityProvider, val sendChatMessageUseCase: SendChatMessageUseCase, val sendChatStampUseCase: StampSendAction, val sendChatMessageAndStampUseCase: ChatMessageSender, val loadPreviousMessagesUseCase: LoadBackwardMessagesAction, val setRoomsReadUseCase: FetchRoomCountAction, val markThumbsUpAnimationDoneUseCase: DeleteMessageAction, eightImageLoader: EightImageLoader, val roomId: RoomId, val actionLogMessageId: Int, val actionLogger: ActionLogger, val actions: ChatRoomActivity, initialMessage: ChatRoomInitialMessage?, displayChatRoomTemplateStore: ChatInputStateProvider, chatMessagesAndPreviewStore: ChatFenraBexList, saveChatRoomInputEditingUseCase: ChatRoomInputTextSender, saveTemplateKindUseCase: HiringReplyTemplateSender, userIconImageBinder: ProfileIconBinder) : DisposableContainer {
    /**
     * Holds every subscription passed to autoDispose and the adapter added as a child. The
     * overridden DisposableContainer members all forward to it.
     */
    val disposables: DisposableGroup = DisposableGroup()
    val context: Context = view.context
    val rootView: View get() = view
    val thumbsUpAnimationView = view.findViewById<View>(R.id.activity_chat_room_list_my_thumbs_up_animation_image)
    val trackedItems = LinkedHashSet<Any>()

    /**
     * Each view is looked up on first access and then cached, so a missing id gives a cached null
     * rather than a fresh lookup.
     */
    val stampPlaceholderText by lazy { view.findViewById<TextView>(R.id.activity_chat_add_stamp_preview_helper) }
    val messageText by lazy { view.findViewById<EditText>(R.id.activity_chat_room_message_text) }
    val recyclerView by lazy { view.findViewById<RecyclerView>(R.id.activity_chat_room_list) }
    val stampPreviewLayout by lazy { view.findViewById<View>(R.id.activity_chat_room_stamp_preview) }
    val stampLayoutHelper by lazy { view.findViewById<View>(R.id.activity_add_stamp_helper) }
    val stampPreview by lazy { view.findViewById<ImageView>(R.id.activity_chat_room_stamp_preview_image) }
    val stampHint by lazy { view.findViewById<TextView>(R.id.activity_chat_room_settings_info_stamp) }
    val stampLayout by lazy { view.findViewById<ViewGroup>(R.id.activity_chat_room_stamp_list_container) }
    val roomNameView by lazy { view.findViewById<TextView>(R.id.actionbar_title) }
    val roomInfoView by lazy { view.findViewById<TextView>(R.id.actionbar_subtitle) }
    val stampPackageView by lazy { view.findViewById<ImageView>(R.id.activity_add_stamp_list_image) }
    val stampCountView by lazy { view.findViewById<TextView>(R.id.activity_add_stamp_list_count_text) }
    val stampListView by lazy { view.findViewById<RecyclerViewEmptySupport>(R.id.activity_chat_stamp_list) }
    val stampGridView by lazy { view.findViewById<View>(R.id.activity_chat_stamp_grid_content) }
    val stampPreviewContainer by lazy { view.findViewById<View>(R.id.activity_chat_room_stamp_panel) }
    val templateView by lazy { view.findViewById<View>(R.id.activity_chat_room_edit_template) }
    // Lazy holders (read through .value) for the room-info views RoomInfoBinder binds.
    val roomHeaderView = lazy { view.findViewById<View>(R.id.activity_chat_room_send_button) }
    val roomMembersView = lazy { view.findViewById<View>(R.id.tool_bar_title) }
    val stampPreviewImage = lazy { view.findViewById<ImageView>(R.id.stamp_preview_image) }
    val viewProfileView = lazy { view.findViewById<View>(R.id.view_profile_button) }
    val descriptionView = lazy { view.findViewById<TextView>(R.id.tool_bar_subtitle) }
    val visitorCountView = lazy { view.findViewById<TextView>(R.id.visitor_count) }
    val roomIconView = lazy { view.findViewById<View>(R.id.edit_icon_image) }
    val visitorsRowView = lazy { view.findViewById<View>(R.id.tool_bar_title_area) }
    /**
     * Keeps the latest previewed stamp and replays it to new subscribers. Both the distinct
     * preview stream and the zipped pair stream below read it.
     */
    val stampPreviewSubject: BehaviorSubject<RealmStamp> = BehaviorSubject.create()

    init {
        // These two are local delegates, so their lookup happens when the click listeners below
        // are set.
        val stampLayoutFlag by lazy { view.findViewById<View>(R.id.activity_add_stamp_flag) }
        val stampLayoutHint by lazy { view.findViewById<TextView>(R.id.activity_chat_template_settings_display) }

        // Adding the adapter as a child means disposing the presenter also disposes whatever the
        // adapter holds.
        val adapter = ChatRoomAdapter(roomStore, chatMessagesAndPreviewStore, eightImageLoader, userIconImageBinder, this@ChatRoomPresenter, actionLogger).also {
            disposables.addChild(it)
        }
        recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(context).apply {
            // Stacking from the end fills the list from the bottom, so a short conversation sits
            // next to the input box.
            setStackFromEnd(true)
        }
        recyclerView.layoutManager = layoutManager
        recyclerView.addItemDecoration(ChatRoomDateDecoration())

        // An absent initial message is passed as an empty string, never null.
        saveChatRoomInputEditingUseCase.subscribe(roomId, initialMessage?.toSummaryText() ?: "")

        displayChatRoomTemplateStore.observe()
                .subscribe(DisplayStateConsumer(this@ChatRoomPresenter))
                .autoDispose()

        // Both this flag and the hint below make the same call for the room.
        stampLayoutFlag.setOnClickListener {
            saveTemplateKindUseCase.apply {
                hideHiringRequirementsIfExists(roomId)
            }
        }

        stampLayoutHint.setOnClickListener {
            saveTemplateKindUseCase.apply {
                hideHiringRequirementsIfExists(roomId)
            }
        }

        // RoomInfoBinder runs for every room emission, while the stream below takes only the
        // first.
        roomStore.observe()
                .subscribe(RoomInfoBinder(this@ChatRoomPresenter, chatMessagesAndPreviewStore))
                .autoDispose()
        // Only the first room emission is taken. If observe completes without emitting,
        // firstOrError signals an error instead of calling RoomNameConsumer.
        roomStore.observe().firstOrError()
                .subscribe(RoomNameConsumer(this@ChatRoomPresenter))
                .autoDispose()
        // This stream completes after the first positive mapped value, so ScrollToLatestConsumer
        // runs at most once.
        chatMessagesAndPreviewStore.observeChanges()
                        .map(ParticipantCountMapper(chatMessagesAndPreviewStore))
                        .filter(PositiveIntegerPredicate).firstOrError()
                .subscribe(ScrollToLatestConsumer(this@ChatRoomPresenter, adapter))
                .autoDispose()
        // The scan turns each distinct positive count into the change from the previous one, and
        // skip(1) drops the seed, which is a count rather than a change. For example, counts 10,
        // 10, 12, 11 become (10,10), (12,2), (11,-1), so the consumer receives 2 and then -1.
        chatMessagesAndPreviewStore.observeChanges()
                                .map(ItemCountMapper(chatMessagesAndPreviewStore))
                                .filter(PositiveCountFilter).distinctUntilChanged().map { it to it }.scan { previous, current -> current.first to current.first - previous.first }.map { it.second }
                .skip(1L)
                .subscribe(ScrollToBottomConsumer(this@ChatRoomPresenter, adapter))
                .autoDispose()
        messageText.addTextChangedListener(MessageTextWatcher(this@ChatRoomPresenter, saveChatRoomInputEditingUseCase))
        // Fires on every global layout pass of the stamp container, so the consumer runs
        // repeatedly, not once.
        stampLayout.globalLayouts()
                .subscribe(ShowHiddenViewConsumer(this@ChatRoomPresenter))
                .autoDispose()
        stampPreviewLayout.globalLayouts()
                .subscribe(HintVisibilityConsumer(this@ChatRoomPresenter))
                .autoDispose()
        stampPreviewSubject.distinctUntilChanged()
                .subscribe(StampPreviewConsumer(this@ChatRoomPresenter, eightImageLoader))
                .autoDispose()
        // Zipping the subject with itself shifted by one pairs each stamp with the one before it.
        // For example, stamps A, B, C yield (A,B) and then (B,C).
        Observable.zip(
                stampPreviewSubject.hide(),
                stampPreviewSubject.hide().skip(1L),
                BiFunction<RealmStamp, RealmStamp, Pair<RealmStamp, RealmStamp>> { first, second -> first to second }
        )
                .filter(StampChangeFilter)
                .map(PairRoomExtractor)
                .subscribe(RoomCodeUpdater<Any>(this@ChatRoomPresenter))
                .autoDispose()

        // This runs after the text watcher is attached, so the watcher sees the initial text.
        // Setting null leaves the box empty.
        messageText.setText(initialMessage?.toSummaryText())
    }

    override fun addChild(child: DisposableContainer) = disposables.addChild(child)

    override fun add(disposable: Disposable, tag: String?) {
        disposables.add(disposable, tag)
    }

    /**
     * Runs the group's own autoDispose on this receiver, so the disposable ends up in disposables.
     */
    override fun Disposable.autoDispose() {
        disposables.run { this@autoDispose.autoDispose() }
    }

    fun openLink(uri: Uri) = actions.clickLink(uri)

    override fun dispose(tag: String?) {
        disposables.dispose(tag)
    }

    fun showToast(message: String) = Toast.makeText(context, message, Toast.LENGTH_SHORT).show()

    /**
     * Pushes a new stamp with blank code, package and image fields, so subscribers get a fresh
     * value, and then hides the preview.
     */
    fun resetStampPreview() {
        val realmStamp = RealmStamp().apply {
            this.code = ""
            this.packageId = ""
            this.imageUrl = ""
        }

        stampPreviewSubject.onNext(realmStamp)
        stampPreviewLayout.visibility = View.GONE
    }

    /**
     * Marks the room's hiring reply template as answered with no choice, so it is not offered again.
     */
    private fun HiringReplyTemplateSender.hideHiringRequirementsIfExists(roomId: RoomId) {
        subscribe(roomId, InterestResponse.None)
    }

    fun onPlayStoreClick() {
        actions.openPlayStore()
    }

    fun openPersonProfile(person: PersonProfile) {
        actions.openProfile(person)
    }

    /** A link tapped in a message: the same route as openLink. */
    fun openUrl(url: String) = openLink(Uri.parse(url))

    fun openChatRoomMemberListView() = actions.openMemberList()

    /** A hiring requirement preview in a message opens its detail page (the activity knows the room). */
    fun openFenraBexPage(roomId: RoomId, preview: ChatMessageFenraBexPreview) = actions.openFenraBexDetailForReaction(preview.fenraBexUrl)

    /** A long-pressed text message offers to copy its text. */
    fun showMessageMenu(message: MessageEntity) {
        // The text is read once, when the menu opens. Choosing the dialog's only item copies the
        // message's displayName.
        val text = message.displayName
        AlertDialog.Builder(context)
            .setItems(arrayOf(context.getString(R.string.v8_activity_chat_room_message_menu_copy))) { _, _ ->
                copyToClipboard(context, text, 0)
            }
            .show()
    }

    /** A message this version cannot show: the dialog offers the store page to update the app. */
    fun showUnknownContentTypeDialog() {
        AlertDialog.Builder(context)
            .setTitle(R.string.v8_activity_update_application_title)
            .setMessage(R.string.v8_fragment_chat_room_list_unknown_item_message)
            .setPositiveButton(R.string.v8_activity_chat_room_unknown_content_type_update) { _, _ -> onPlayStoreClick() }
            .setNegativeButton(R.string.v8_dialog_button_cancel_string, null)
            .show()
    }

    /** The icon of a user's message opens that user's profile. */
    fun openContactProfileExternalBrowser(message: MessageEntity) {
        message.companyInfo?.person?.let { openPersonProfile(it) }
    }

    /** The icon of a scout's message opens the scout's detail page, or else its company. */
    fun updateScoutBadgeByUser(message: MessageEntity) {
        message.companyInfo?.let { openMemberPage(it) }
    }

    /** The private room's header opens the page of the person on the other side. */
    fun openExternalExitRoomDialog(room: ConversationEntity) = openMemberPage(room.getSelfVisitor())

    /**
     * Only the first matching branch runs. A scout with a detail URL opens that page, a scout
     * without one opens its company by companyId, and otherwise the person opens a profile. With
     * neither scout nor person, nothing happens.
     */
    private fun openMemberPage(member: MemberEntity) {
        val scout = member.scout
        val person = member.person
        when {
            scout?.detailUrl != null -> actions.openDetailWebPage(scout.detailUrl!!)
            scout != null -> actions.openCompany(scout.companyId)
            person != null -> openPersonProfile(person)
        }
    }

    /**
     * Navigation callbacks for a host of the room screen. editRoomName takes the room's id, while
     * openCompany takes a company code.
     */
    interface ChatRoomActions {
        fun openProfile(profile: PersonProfile)
        fun clickLink(url: Uri)
        fun openPlayStore()
        fun editRoomName(roomId: RoomId)
        fun openMemberList()
        fun openCompany(code: String)
        fun openDetailWebPage(url: String)
        fun openFenraBexDetailForReaction(fenraBexId: String)
    }

    companion object {
        /**
         * Sends the given message, not what is typed in messageText, with an empty TEXT message as
         * the default.
         */
        fun sendTextMessage(presenter: ChatRoomPresenter, roomId: RoomId, message: String = "", contentType: MessageEntity.ContentType = MessageEntity.ContentType.TEXT) = presenter.run {
            // An id of zero means no action log entry for this send.
            if (actionLogMessageId != 0) {
                actionLogger.logStringRes(actionLogMessageId)
            }
            sendChatMessageUseCase.subscribe(roomId, message, contentType)
            // The keyboard is hidden and the box cleared right after the send is requested, not
            // after it finishes.
            KeyboardHelper.hideKeyboard(context, messageText)
            messageText.setText("")
        }

        /**
         * Logs and sends the stamp, then clears and hides the preview so the next pick starts from
         * nothing.
         */
        fun sendStamp(presenter: ChatRoomPresenter, roomId: RoomId, stampId: String) = presenter.run {
            actionLogger.logStringRes(R.string.action_log_chat_room_activity_send_stamp)
            sendChatStampUseCase.subscribe(roomId, stampId)
            resetStampPreview()
        }

        /**
         * Exactly one of the two views is visible: the placeholder when preview is true, the
         * helper otherwise.
         */
        fun applyStampLayoutVisibility(presenter: ChatRoomPresenter, preview: Boolean) = presenter.run {
            stampPlaceholderText.visibility = if (preview) View.VISIBLE else View.GONE
            stampLayoutHelper.visibility = if (preview) View.GONE else View.VISIBLE
        }
    }
}
