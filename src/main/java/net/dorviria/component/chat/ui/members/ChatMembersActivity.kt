/*
 * Shows the members of one chat room in a list, titles the action bar with the member count, and
 * lets the user leave a group room or pick more members. The room id arrives as a Parcelable extra
 * and is read lazily. The room type from the injected room provider decides whether the leave area
 * is shown and which picker mode the menu opens. Leaving goes through a confirm dialog whose
 * positive click runs the leave use case, and that use case's success event sends the user to the
 * room list. Rx subscriptions are put in one DisposableGroup that is disposed in onDestroy.
 */
package net.dorviria.component.chat.ui.members

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.chat3.LeaveChatRoomAction
import chat.intents.ChatIntentFactory
import app.person.util.toRoomType
import dagger.android.support.DaggerAppCompatActivity
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.common.ui.userList.UserListItemAdapter
import net.dorviria.component.chat.ui.members.select.SelectChatMemberActivity
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.domain.chat.RoomId
import app.observable.list.ObservableList
import app.person2.PersonListItem
import preconditions.requireNonNullValue
import app.cards2.RoomEntityProvider
import usecase.ProgressType
import usecase.UseCase
import util.asStateSource
import extensions.configureActionBarWithTitle
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.disposables.Disposable

class ChatMembersActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks, DisposableContainer {

    @Inject lateinit var activityIntentResolver: FeatureProvider

    @Inject lateinit var userListItemsAdapter: UserListItemAdapter
    /**
     * Its observeChanges stream drives the member count shown in the action bar title.
     */
    @Inject lateinit var chatMembersStore: ObservableList<PersonListItem.PersonListItemData>
    @Inject lateinit var chatRoomStore: RoomEntityProvider
    @Inject lateinit var leaveRoomUseCase: LeaveChatRoomAction

    /**
     * Owns the subscriptions registered through autoDispose or add; dispose() passes it a null
     * key.
     */
    private val disposableGroup = DisposableGroup()
    /**
     * Lazy, so the view is looked up on first use, which has to come after setContentView in
     * onCreate.
     */
    internal val recyclerView: RecyclerView by lazy { findViewById<RecyclerView>(R.id.chat_members_list) }
    internal val leftButton: View by lazy { findViewById<View>(R.id.chat_members_left) }

    /**
     * A missing extra is rejected through requireNonNullValue, and the cast throws a
     * ClassCastException if the extra is some other Parcelable type.
     */
    val roomId: RoomId by lazy {
        val parcelableExtra = intent.getParcelableExtra<Parcelable>(KEY_ROOM_ID)
        requireNonNullValue(parcelableExtra)
        parcelableExtra as RoomId
    }

    /**
     * Computed once from the provider's value at first access, so a later change of room type is
     * not seen by this screen.
     */
    internal val isGroupRoom: Boolean by lazy {
        chatRoomStore.value.toRoomType() == ConversationEntity.ConversationType.GROUP
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_members)
        setSupportActionBar(findViewById(R.id.tool_bar))

        recyclerView.adapter = userListItemsAdapter
        // This only shows the dialog; leaving starts in onDialogClicked when the positive button
        // of the dialog tagged DIALOG_TAG_LEAVE_CONFIRM is pressed.
        leftButton.setOnClickListener {
            // 退出確認ダイアログ
            AlertDialogHelper.showAlert(
                supportFragmentManager,
                null,
                R.string.v8_dialog_title_check_string,
                R.string.v8_activity_chat_members_leave_confirm_message,
                R.string.v8_activity_chat_members_leave_confirm_button,
                R.string.v8_dialog_button_cancel_string,
                DIALOG_TAG_LEAVE_CONFIRM,
                null
            )
        }
        // Hiding the area for non-group rooms means the leave button is reachable only in a group
        // room.
        findViewById<View>(R.id.chat_members_left_area).visibility = if (isGroupRoom) View.VISIBLE else View.GONE

        // Leaving starts from the confirm dialog, and this screen closes only on a SuccessEvent
        // from that use case. The left room is gone, so the room list clears its room screen too.
        leaveRoomUseCase
            .asStateSource().filter { it is UseCase.UseCaseEvent.SuccessEvent<*> }
            .subscribe({
                startActivity(ChatIntentFactory(this).createRoomListIntent().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                finish()
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()

        // startWithItem emits the current size at once, so the title has a count before any
        // change; each change re-reads the size, e.g. 5 members gives the title string followed by
        // "(5)".
        chatMembersStore.observeChanges()
            .map { chatMembersStore.size }
            .startWithItem(chatMembersStore.size)
            .subscribe({ memberCount ->
                configureActionBarWithTitle(
                    supportActionBar,
                    true,
                    getString(R.string.v8_activity_chat_members_title) + "($memberCount)")
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
            .autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_chat_members, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // Group rooms open the picker in ADD mode and wait for its result; other rooms open it
            // in CREATE mode with no result.
            R.id.menu_chat_members -> {
                if (isGroupRoom) {
                    val selectMemberIntent = Intent(this, SelectChatMemberActivity::class.java)
                    // The extra keys are string literals with the same text as KEY_ROOM_ID.
                    selectMemberIntent.putExtra("KEY_ROOM_ID", roomId)
                    selectMemberIntent.putExtra("KEY_MODE", SelectChatMemberActivity.Mode.ADD)
                    startActivityForResult(selectMemberIntent, REQUEST_CODE_SELECT_CHAT_MEMBER)
                } else {
                    val selectMemberIntent = Intent(this, SelectChatMemberActivity::class.java)
                    selectMemberIntent.putExtra("KEY_ROOM_ID", roomId)
                    selectMemberIntent.putExtra("KEY_MODE", SelectChatMemberActivity.Mode.CREATE)
                    startActivity(selectMemberIntent)
                }
            }
        }
        // The home item finishes the screen and still falls through here, so the super result is
        // returned for every item.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing ends the leave and title subscriptions, so their callbacks no longer reach
        // this destroyed activity.
        dispose()
    }

    // -----------------------------
    // DisposableContainer
    // -----------------------------
    override fun add(disposable: Disposable, key: String?) = disposableGroup.add(disposable, key)
    /**
     * Each DisposableContainer call is delegated to disposableGroup, so keyed and unkeyed
     * disposables share one owner.
     */
    override fun Disposable.autoDispose(key: String?) = disposableGroup.putKeyedDisposable(this, key)
    override fun add(disposable: Disposable) = disposableGroup.addDisposable(disposable)
    override fun Disposable.autoDispose() = disposableGroup.putDisposable(this)
    override fun dispose() = disposableGroup.dispose(null)
    override fun dispose(key: String?) = disposableGroup.dispose(key)
    override fun addChild(childContainer: DisposableContainer) = disposableGroup.addChild(childContainer)

    // -----------------------------
    // Activity Callbacks
    // -----------------------------
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the ADD-mode picker closes the screen; a cancelled picker leaves
        // the list open.
        if (requestCode == REQUEST_CODE_SELECT_CHAT_MEMBER && resultCode == RESULT_OK) {
            // 新たにメンバーを追加したので画面を閉じる
            finish()
        }
    }

    /**
     * Cancelling does nothing, so only the positive click starts a leave.
     */
    override fun onDialogCancelled(tag: String?, arguments: Bundle?) = Unit
    override fun onDialogClicked(tag: String?, arguments: Bundle?, which: Int, isChecked: Boolean) {
        when {
            tag == DIALOG_TAG_LEAVE_CONFIRM && which == DialogInterface.BUTTON_POSITIVE -> {
                // The outcome is not handled here; it comes through the asStateSource subscription
                // set up in onCreate.
                leaveRoomUseCase.subscribeWithDefaults(roomId, ProgressType.ALL)
            }
        }
    }

    companion object {
        private const val KEY_ROOM_ID = "KEY_ROOM_ID"

        /**
         * onActivityResult matches this code to tell the picker's result apart from other results.
         */
        private const val REQUEST_CODE_SELECT_CHAT_MEMBER = 123

        private const val DIALOG_TAG_LEAVE_CONFIRM = "DIALOG_TAG_LEAVE_CONFIRM"
    }
}
