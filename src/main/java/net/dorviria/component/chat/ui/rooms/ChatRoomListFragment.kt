/*
 * Shows one list of chat rooms, either the inbox or the hidden rooms, picked by a boolean fragment
 * argument. onCreateView builds the adapter and the empty view, drives a progress indicator from
 * the preload state and the list size, toasts when a room leaves this list, and keeps the
 * career-setting flag up to date. Adapter callbacks either open a room or show an item dialog, and
 * the dialog's click changes the room's visibility. Subscriptions registered in the delegated
 * DisposableGroup live until onDestroyView calls dispose().
 */
package net.dorviria.component.chat.ui.rooms

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.actionlog.ActionLogSink
import app.cardimage.isTypeBOrD
import app.cardimage.launchPlayStore
import app.cardimage.setVisibleOrGone
import app.cardimage.toStateSource
import app.cards2.RoomList
import app.cards2.RoomState
import app.cards2.SortedRoomList
import app.career.promote.PromoteCareerSettingDialogStateStore
import app.chat.LoadMessagePagesUseCase
import app.chat.PreloadChatRoomsUseCase
import app.chat3.PreloadChatRoomsAction
import app.chat3.RoomVisibilityRepository
import app.image4.EightImageLoader
import app.observable.list.ObservableList
import app.person.util.toRoomKind
import app.person.util.toRoomType
import app.realm.LiveRealm
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import app.text.CountryDependentSettings
import app.billing.showToast
import dagger.android.support.DaggerFragment
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.internal.functions.Functions
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.PromoteCareerSettingDialogFragment
import net.dorviria.common.ui.views.RecyclerViewEmptySupport
import net.dorviria.component.chat.ui.room.ChatRoomActivity
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.domain.chat.RoomId
import usecase.UseCase
import usecase.UseCaseExecutor

/**
 * Acts as the adapter's RoomActions and as the dialog callback target, so taps in the list and
 * dialog clicks both end up in this class; autoDispose and addChild come from the delegated
 * DisposableGroup.
 */
class ChatRoomListFragment
    : DaggerFragment()
    , ChatRoomsAdapter.RoomActions
    , AlertDialogFragment.DialogCallbacks
    , DisposableContainer by DisposableGroup()
{
    @Inject lateinit var eightImageLoader: EightImageLoader
    @Inject lateinit var actionLogger: ActionLogSink
    @Inject lateinit var countryDependentSettings: CountryDependentSettings

    @Inject lateinit var realmManager: LiveRealm
    @Inject lateinit var loadNextChatRoomsUseCase: LoadMessagePagesUseCase
    @Inject lateinit var reloadChatRoomsUseCase: PreloadChatRoomsAction
    @Inject lateinit var preloadChatRoomsUseCase: PreloadChatRoomsUseCase
    @Inject lateinit var useCaseDispatcher: UseCaseExecutor
    @Inject lateinit var changeRoomVisibilityUseCase: RoomVisibilityRepository
    @Inject lateinit var promoteCareerSettingDialogStateStore: PromoteCareerSettingDialogStateStore
    @Inject lateinit var chatInboxRoomItemsStore: SortedRoomList
    @Inject lateinit var chatHiddenRoomItemsStore: RoomList

    // Registered as a property initializer, so it exists before the fragment is created, as the
    // Activity Result API requires; whatever result ChatRoomActivity returns, the promote dialog
    // is shown afterwards.
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            PromoteCareerSettingDialogFragment().show(parentFragmentManager, "PROMOTE_CAREER_SETTING_DIALOG_FRAGMENT")
        }
    // Holds the last value collected from the dialog state stream; it stays false until the first
    // emission, so openRoom falls back to a plain startActivity until then.
    private var promoteCareerSettingDialog = false

    // requireArguments throws when the fragment has no arguments; a missing key reads as false and
    // selects the hidden list.
    private fun roomVisibility(): Boolean = requireArguments().getBoolean(KEY_ROOM_VISIBILITY)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val roomVisibility = roomVisibility()
        // true selects the sorted inbox store and false the hidden store; the same flag also picks
        // the empty text, the toast and the preload and reload calls.
        val roomList: ObservableList<RoomState> =
            if (roomVisibility) chatInboxRoomItemsStore else chatHiddenRoomItemsStore

        return inflater.inflate(R.layout.fragment_chat_room_list, container, false).also { view ->

            view.findViewById<RecyclerViewEmptySupport>(R.id.fragment_chat_room_list_list).also { recyclerView ->
                val adapter = ChatRoomsAdapter(
                    roomList,
                    realmManager,
                    loadNextChatRoomsUseCase,
                    roomVisibility,
                    this,
                    eightImageLoader
                )
                // Registered with this fragment's disposable group, so the adapter is released
                // along with the other subscriptions in onDestroyView.
                addChild(adapter)
                recyclerView.adapter = adapter
                view
                    .findViewById<TextView>(R.id.fragment_chat_room_list_empty)
                    .also { emptyView ->
                        emptyView.setText(if (roomVisibility) {
                            R.string.v8_fragment_chat_room_list_empty
                        } else {
                            R.string.v8_fragment_chat_room_list_archive_empty
                        })
                        recyclerView.setEmptyView(emptyView)
                    }
            }

            // The progress indicator is shown while loading is not completed and the list is still empty.
            val dispatchEvent = preloadChatRoomsUseCase.toStateSource()
            // combineLatest emits only after both sources have emitted once; for example, a
            // preload that is not finished with size 0 gives true and shows the indicator, and
            // size 3 or a finished load gives false.
            Observable.combineLatest(
                dispatchEvent.toObservable().map { it.isTypeBOrD() },
                roomList.observeChanges().map { roomList.size },
                BiFunction { isCompleted: Boolean, size: Int -> !isCompleted && size == 0 }
            )
                .subscribe(
                    {
                        // Reads the view through the fragment at emission time, so nothing happens
                        // when the view is already gone.
                        this@ChatRoomListFragment.view?.findViewById<View>(R.id.progress)?.setVisibleOrGone(it)
                    },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
                .autoDispose()
            // Starts the preload for this list kind after the state subscription above is
            // attached.
            preloadChatRoomsUseCase.subscribe(roomVisibility)

            // Only visibility changes that move a room out of this list are reported.
            useCaseDispatcher.events
                .filter { event ->
                    event.useCase == changeRoomVisibilityUseCase &&
                        event is UseCase.UseCaseEvent.SuccessEvent<*> &&
                        event.result.let { result ->
                            result is RoomVisibilityRepository.VisibilityParams && result.isVisible != roomVisibility
                        }
                }
                .subscribe(
                    {
                        // context is null once the fragment is detached; the toast is then
                        // skipped.
                        context?.also { context ->
                            val message = if (roomVisibility) {
                                context.getString(R.string.v8_fragment_chat_room_list_toast_archived)
                            } else {
                                context.getString(R.string.v8_fragment_chat_room_list_toast_moved_to_inbox)
                            }
                            // The Handler on the main looper is passed in case the event arrives
                            // on another thread.
                            showToast(context, message, Handler(Looper.getMainLooper()))
                        }
                    },
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
                .autoDispose()

            // This keeps the latest flag value for openRoom. It runs in the view's
            // lifecycleScope, so it stops when the view is destroyed.
            promoteCareerSettingDialogStateStore.promoteCareerSettingDialogStateLocalRepository.stream
                .onEach { isPromoteCareerSettingDialog -> promoteCareerSettingDialog = isPromoteCareerSettingDialog }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super and disposes everything registered through autoDispose and addChild
        // during onCreateView, so no subscription outlives the view; the next onCreateView
        // registers fresh ones.
        dispose()
    }

    // getRoomId throws IllegalArgumentException when params is null or has no room id; index and
    // isFinished are not consulted, so any item click triggers the change.
    override fun onDialogClicked(tag: String?, params: Bundle?, index: Int, isFinished: Boolean) {
        fun getRoomId(bundle: Bundle?): RoomId =
            bundle?.getParcelable<RoomId>(KEY_ROOM_ID) ?: throw IllegalArgumentException()

        when (tag) {
            // Archive sets the visibility to false and show sets it to true; a success event then
            // reaches the toast filter in onCreateView, and any other tag does nothing.
            DIALOG_TAG_ARCHIVE ->
                changeRoomVisibilityUseCase.subscribe(getRoomId(params), false)
            DIALOG_TAG_SHOW ->
                changeRoomVisibilityUseCase.subscribe(getRoomId(params), true)
        }
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) {
        // NOP
    }

    // Verified rooms get the archive menu and the others the show menu; the tag chosen here is
    // what onDialogClicked dispatches on.
    override fun openArchiveMenu(room: ConversationEntity) {
        val (items, tag) = if (room.isVerified) {
            R.array.v8_fragment_chat_rooms_container_menu_archive to DIALOG_TAG_ARCHIVE
        } else {
            R.array.v8_fragment_chat_rooms_container_menu_show to DIALOG_TAG_SHOW
        }
        showItems(items, RoomId(room.rowId), tag)
    }

    // Both log calls run on every tap, before the navigation branch.
    override fun openRoom(room: ConversationEntity) {
        actionLogger.logStringRes(R.string.action_log_chat_room_activity_tap_past_message_button)
        actionLogger.logArrayResource(R.array.actionlog_talk)

        // All three conditions must hold for the result launcher to be used, so that the promote
        // dialog follows the return; any other room is opened with a plain startActivity.
        if (room.toRoomType() == ConversationEntity.ConversationType.CORPORATION &&
            room.toRoomKind() == ConversationEntity.ApplyMode.MANUAL &&
            promoteCareerSettingDialog
        ) {
            startForResult.launch(ChatRoomActivity.newIntentWithRoomId(requireContext(), RoomId(room.rowId)))
        } else {
            startActivity(ChatRoomActivity.newIntentWithRoomId(requireContext(), RoomId(room.rowId)))
        }
    }

    // Skipped when the fragment is detached and has no context.
    override fun openPlayStore() {
        context?.also { context ->
            launchPlayStore(context, countryDependentSettings)
        }
    }

    // Puts the room id under KEY_ROOM_ID, where getRoomId reads it back, and sets this fragment as
    // target so onDialogClicked receives the click.
    private fun showItems(itemsId: Int, roomId: RoomId, tag: String) {
        AlertDialogFragment.Builder().apply {
            this.itemsId = itemsId
            params = Bundle().apply {
                putParcelable(KEY_ROOM_ID, roomId)
            }
            targetFragment = this@ChatRoomListFragment
            requestCode = REQUEST_CODE_CHANGE_VISIBILITY
        }.build().show(parentFragmentManager, tag)
    }

    // This runs on every change of visibility, including before attach; the isAdded check skips
    // the reload until the fragment is added, and each time it becomes visible again it reloads.
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser && isAdded) {
            reloadChatRoomsUseCase.subscribe(roomVisibility())
        }
    }

    companion object {
        private const val KEY_ROOM_ID = "KEY_ROOM_ID"
        private const val KEY_ROOM_VISIBILITY = "KEY_ROOM_VISIBILITY"

        private const val REQUEST_CODE_CHANGE_VISIBILITY = 123

        /**
         * Each tag serves both as the FragmentManager tag of the dialog and as the key that
         * onDialogClicked matches.
         */
        private const val DIALOG_TAG_SHOW = "DIALOG_TAG_SHOW"
        private const val DIALOG_TAG_ARCHIVE = "DIALOG_TAG_ARCHIVE"
    }
}
