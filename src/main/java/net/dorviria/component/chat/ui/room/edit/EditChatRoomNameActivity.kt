/*
 * Lets the user rename a chat room whose RoomId comes in the launching intent. On create it fills
 * the input with the room's current username. It keeps the done menu item enabled only while the
 * text differs from that name, and closes the screen once the rename use case reports success.
 * Choosing done starts the rename use case with the entered text. Each subscription is handed to
 * autoDispose from the delegated DisposableGroup.
 */
package net.dorviria.component.chat.ui.room.edit

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import androidx.compose.runtime.internal.StabilityInferred
import app.chat3.RenameChatRoomAction
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.R
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.domain.chat.RoomId
import app.cards2.EntityRealmHolder
import app.cards2.RoomEntityProvider
import app.cardimage.AppUiUtils
import usecase.ProgressType
import usecase.UseCase
import usecase.UseCaseExecutor
import app.util4.Preconditions
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import com.jakewharton.rxbinding4.widget.textChanges

@StabilityInferred(parameters = 0)
class EditChatRoomNameActivity : DaggerAppCompatActivity(), DisposableContainer by DisposableGroup() {

    @Inject lateinit var chatRoomStoreFactory: EntityRealmHolder
    @Inject lateinit var useCaseDispatcher: UseCaseExecutor
    @Inject lateinit var updateChatRoomNameUseCase: RenameChatRoomAction

    /**
     * Resolved lazily, first when chatRoomStore is built in onCreate, by which time the intent is
     * available.
     */
    val roomId: RoomId by lazy { readRoomId() }
    /**
     * Built on first use from roomId and the injected holder's realmManager, so injection must
     * already have run, which DaggerAppCompatActivity does in its onCreate.
     */
    internal val chatRoomStore by lazy { createChatRoomStore() }
    /**
     * Looked up lazily, so it must not be touched before setContentView has run.
     */
    internal val editText by lazy { findEditTextView() }
    /**
     * Starts false so the done item stays disabled until the text differs from the room name, and
     * onPrepareOptionsMenu reads it.
     */
    private var enabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_chat_room_name)
        setSupportActionBar(findViewById(R.id.tool_bar))
        supportActionBar?.let {
            AppUiUtils.setActionBarTitleRes(it, true, R.string.v8_activity_edit_chat_room_name_title)
        }

        // 現在のルーム名を入力欄の初期値にする
        val chatRoomObserver = ConsumerSingleObserver<ConversationEntity>({ editText.setText(Editable.Factory.getInstance().newEditable(it.username)) }, Functions.ON_ERROR_MISSING)
        // Takes only the first entity from the store, and an empty stream ends with
        // NoSuchElementException passed to ON_ERROR_MISSING.
        chatRoomStore.observe().firstOrError().subscribe(chatRoomObserver)
        chatRoomObserver.autoDispose()
        // 入力内容が現在のルーム名と異なる場合のみ完了ボタンを有効にする
        editText.textChanges()
                .map { it.toString() != chatRoomStore.value.username }.distinctUntilChanged()
                .subscribe({
                    // Example: with room name A, typing AB emits true and enables done, and
                    // deleting back to A emits false, while distinctUntilChanged skips redrawing
                    // the menu for repeated equal results.
                    enabled = it
                    // Rebuilding the menu makes onPrepareOptionsMenu apply the new flag.
                    invalidateOptionsMenu()
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION)
                .autoDispose()
        // ルーム名の更新に成功したら画面を閉じる
        useCaseDispatcher.events().filter { it.useCase == updateChatRoomNameUseCase }.filter(RoomUpdateEventFilter).subscribe(
                {
                    // Events are matched first by use case identity, then by
                    // RoomUpdateEventFilter, so events from other use cases and non-success events
                    // keep the screen open.
                    finish()
                }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
        ).autoDispose()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_edit_chat_room_name, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Applied each time the menu is prepared, including after invalidateOptionsMenu.
        menu.findItem(R.id.menu_done).isEnabled = enabled
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            // The id sent is built from the stored entity's rowId, not from the intent's roomId,
            // and progress uses the DELAYED type.
            R.id.menu_done -> updateChatRoomNameUseCase.subscribeWithProgress(RoomId(chatRoomStore.value.rowId), editText.text.toString(), ProgressType.DELAYED, true)
        }
        // Both handled items still return the superclass result.
        return super.onOptionsItemSelected(item)
    }

    private fun createChatRoomStore(): RoomEntityProvider = RoomEntityProvider(roomId, chatRoomStoreFactory.realmManager)
    private fun findEditTextView(): EditText = findViewById(R.id.edit_text)
    private fun readRoomId(): RoomId {
        // A missing extra gives null here, which goes to the precondition check before the cast to
        // RoomId.
        val roomId = intent.getParcelableExtra<Parcelable>(RECEIVE_KEY_ROOM_ID)
        Preconditions.requireNonNullValue(roomId)
        return roomId as RoomId
    }

    /**
     * Passes only success events, and a value that is not a UseCase.UseCaseEvent throws
     * ClassCastException.
     */
    object RoomUpdateEventFilter : Predicate<Any> {
        public override fun test(value: Any): Boolean {
            value as UseCase.UseCaseEvent
            return value is UseCase.UseCaseEvent.SuccessEvent<*> }
    }

    companion object {
        /**
         * readRoomId reads the RoomId from the intent extras under this key.
         */
        private const val RECEIVE_KEY_ROOM_ID = "RECEIVE_KEY_ROOM_ID"
    }
}
