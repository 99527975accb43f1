/*
 * Lets the user search and pick chat members, then either starts a new room or adds the picks to
 * an existing room, depending on the mode passed in the intent. onCreate connects the search
 * field, chips and title to the injected presenter and stores. It also subscribes to the success
 * events of the two use cases, and either success closes the screen. The done item is enabled only
 * while the selection is non-empty; it calls createRoom or addMembers, and both first merge
 * current room members with the selection and check the person limit. Subscriptions registered
 * through autoDispose are released in onDestroy.
 */
package net.dorviria.component.chat.ui.members.select

import app.actionlog.ActionLogSink
import android.app.Activity
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ScrollView
import app.chatmembers.ChatMemberChipsRenderer
import app.chatmembers.ChatMemberSelectionController
import app.chatmembers.ChipBackspaceListener
import app.chat.models.ChatRoomProvider
import app.chat3.FetchRoomIdsByPersonAction
import app.chat3.RoomMemberRepository
import app.chat3.SyncUnreadBadgeAction
import com.google.android.flexbox.FlexboxLayout
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import extensions.isSuccess
import extensions.observeEvents
import extensions.setActionBarTitleRes
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.person.PersonId
import app.person2.PersonIdSource
import lz.SharedPersonSearchResultStore
import com.jakewharton.rxbinding4.widget.textChanges
import usecase.UseCase
import io.reactivex.rxjava3.disposables.Disposable

class SelectChatMemberActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {

    companion object {
        private const val KEY_ROOM_ID = "KEY_ROOM_ID"
        private const val KEY_MODE = "KEY_MODE"
        /**
         * Upper bound on combined participants, applied as ">=" when creating and ">" when adding.
         */
        private const val PERSON_LIMIT = 50
    }

    enum class Mode {
        CREATE,
        ADD
    }

    @Inject lateinit var presenter: ChatMemberSelectionController

    @Inject lateinit var chatMembersStoreFactory: ChatRoomProvider
    @Inject lateinit var selectedChatMembersStore: SharedPersonSearchResultStore

    @Inject lateinit var createChatRoomUseCase: FetchRoomIdsByPersonAction
    @Inject lateinit var clearChatMemberUseCase: SyncUnreadBadgeAction
    @Inject lateinit var addVisitorsUseCase: RoomMemberRepository

    @Inject lateinit var myPersonIdStore: PersonIdSource

    @Inject lateinit var activityIntentResolver: FeatureProvider

    @Inject lateinit var actionLogger: ActionLogSink

    /**
     * Null when the extra is missing or is not a RoomId, which leaves the current-member list
     * empty.
     */
    val roomId: RoomId? by lazy { intent.getParcelableExtra<Parcelable>(KEY_ROOM_ID) as? RoomId }

    /**
     * Defaults to CREATE when the extra is absent or not a Mode.
     */
    internal val mode: Mode by lazy { intent.getSerializableExtra(KEY_MODE) as? Mode ?: Mode.CREATE }

    /**
     * Every exit path runs clearChatMemberUseCase first, including the home button and both
     * success handlers.
     */
    override fun finish() {
        clearChatMemberUseCase.subscribe()
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_chat_member)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar.setActionBarTitleRes(true, R.string.v8_activity_select_chat_member_title_string)
        // Registers the presenter with this container, so it is disposed together with the
        // activity's subscriptions.
        addChild(presenter)

        val contentView = findViewById<View>(android.R.id.content)
        val scroll = contentView.findViewById<ScrollView>(R.id.select_chat_member_scroll)
        val resultList = contentView.findViewById<RecyclerViewEmptySupport>(R.id.list_view)
        val empty = contentView.findViewById<View>(R.id.empty_view)
        val editText = contentView.findViewById<EditText>(R.id.searchView)
        val flexboxLayout = contentView.findViewById<FlexboxLayout>(R.id.selected_persons_container)
        resultList.setEmptyView(empty)
        resultList.adapter = presenter.adapter

        // set up editText; these subscriptions are held by the presenter
        with(presenter) {
            editText.textChanges()
                .subscribe { searchChatMemberQueryUseCase.subscribe(it.toString()) }
                .autoDispose()
            editText.setOnKeyListener(ChipBackspaceListener(editText, this, flexboxLayout))
            chatMemberSelectionItemStore.observeChanges()
                .subscribe(ChatMemberChipsRenderer(this, flexboxLayout, scroll, editText))
                .autoDispose()
        }

        // Resolved once here, so the selection-count suffix below is always appended to the
        // mode-specific base title.
        val actionBarTitle = when (mode) {
            Mode.CREATE -> getString(R.string.v8_activity_select_chat_member_title_string)
            Mode.ADD -> getString(R.string.v8_activity_select_chat_member_add_member_title_string)
        }
        // Each selection change retitles the bar, for example 3 picks give "Title(3)", and
        // invalidateOptionsMenu reruns onPrepareOptionsMenu to refresh the done item.
        selectedChatMembersStore.observeChanges().subscribe {
            val size = selectedChatMembersStore.size
            supportActionBar?.title = if (size != 0) "$actionBarTitle($size)" else actionBarTitle
            invalidateOptionsMenu()
        }.autoDispose()

        createChatRoomUseCase.observeEvents()
            .filter { it.isSuccess() }
            .subscribe {
                // Expects the success result to be the id of the room to open; the chat screen is
                // started before this activity finishes.
                val newRoomId = (it as UseCase.UseCaseEvent.SuccessEvent<*>).result as RoomId
                startActivity(activityIntentResolver.messageFeature.newChatRoomIntent(newRoomId, false, 0))
                finish()
            }
            .autoDispose()

        // In ADD mode success only reports RESULT_OK to the caller, without opening a room.
        addVisitorsUseCase.observeEvents()
            .filter { it.isSuccess() }
            .subscribe {
                setResult(Activity.RESULT_OK)
                finish()
            }
            .autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_select_chat_member, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super.onDestroy so all autoDispose-registered subscriptions end with the
        // activity.
        dispose()
    }

    /**
     * Home and done return true to consume the event; other ids fall through to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.done -> {
                when (mode) {
                    Mode.CREATE -> this.createRoom()
                    Mode.ADD -> this.addMembers()
                }
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        val menuDone = menu.findItem(R.id.done)
        // Done stays disabled with zero selections, so createRoom and addMembers always see at
        // least one selected person.
        menuDone?.isEnabled = selectedChatMembersStore.size != 0
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Runs the function and then disposes the subscription even if the function throws, returning
     * its result.
     */
    private fun <R> blockDispose(disposable: Disposable, function: () -> R): R {
        try {
            return function()
        } finally {
            disposable.dispose()
        }
    }

    /**
     * 既存ルームのメンバーと選択中のメンバーを合わせた一覧を取得する
     */
    private fun getSelectedAndCurrentPersonIds(): List<PersonId> {
        // Current members come first and selected ones are appended without removing duplicates,
        // so one person can be counted twice.
        val selectedMembers = selectedChatMembersStore.map { it.personId }
        // The room store is filled only while observed, hence the short-lived subscription around
        // the read.
        val current = roomId?.let { id ->
            val chatMembersStore = chatMembersStoreFactory.observeRoom(id)
            // 購読している間に現在のメンバーを一度だけ取得し、すぐに購読を解除する
            blockDispose(chatMembersStore.observeChanges().subscribe()) {
                chatMembersStore.map { it.personId }
            }
        } ?: listOf()
        return current + selectedMembers
    }

    private fun createRoom() {
        val participants = getSelectedAndCurrentPersonIds()

        // Counts the merged list, including the user's own id if it is present; 48 members plus 2
        // picks give 50 and are rejected.
        if (participants.size >= PERSON_LIMIT) {
            AlertDialogHelper.showMessage(supportFragmentManager,
                    R.string.v8_activity_select_chat_member_error_over_50, "")
            return
        }
        // The user's own id is removed only after the limit check, and the remaining ids are
        // passed as raw values.
        createChatRoomUseCase(participants
                .filter { it != myPersonIdStore.value }
                .map { it.value }
                .toTypedArray())
    }

    private fun addMembers() {
        val participants = getSelectedAndCurrentPersonIds()

        // Uses a strict bound, so 48 members plus 2 picks give 50 and are still allowed here.
        if (participants.size > PERSON_LIMIT) {
            AlertDialogHelper.showMessage(
                supportFragmentManager,
                R.string.v8_activity_select_chat_member_error_over_50,
                ""
            )
            return
        }
        // Only selected entries flagged removable are sent, so non-removable entries count toward
        // the limit but are not added.
        val additionalMembers = selectedChatMembersStore
            .filter { it.removable }
            .map { it.personId.value }
            .toTypedArray()

        // Without a room id nothing is sent and the screen stays open.
        roomId?.let { addVisitorsUseCase.subscribe(it, additionalMembers) }
    }
}
