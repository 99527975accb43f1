/*
 * Drives the option flow for one of the user's own posts. It shows an action sheet, then a delete
 * confirmation, a deletion, or an edit or publicity-setting activity, and finally removes itself.
 * Dialog clicks, dialog cancels, activity results, lifecycle callbacks and use-case events all
 * become OptionEvents passed to onEvent, which acts according to currentState. transitTo changes
 * currentState and immediately sends ENTER, so each state does its work on entry. Only
 * currentState survives recreation, while postId comes from the arguments and postItem is looked
 * up from it lazily.
 */
package net.dorviria.post.ui.options

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper

import app.billing.DuplicateServiceErrorHandler
import app.feed.post.EventSharePostItem
import app.feed.post.FeedItem
import app.feed.post.PostFinder
import app.feed.post.PostItem
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup

import comment.LoadCommentsUseCase

import dagger.android.support.DaggerFragment

import intents.FeatureProvider

import javax.inject.Inject

import app.util4.Preconditions

import mycard.UserStatusFlags

import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.domain.post.PostId

import usecase.ProgressType
import usecase.UseCase.UseCaseEvent
import usecase.UseCaseExecutor

internal class MyPostOptionFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, DisposableContainer by DisposableGroup() {
    /**
     * Runs the deletion in DELETING with the post's raw id. onResume recognizes its results by
     * comparing each dispatcher event's use case with this instance.
     */
    @Inject
    lateinit var deletePostUseCase: LoadCommentsUseCase

    @Inject
    lateinit var postItemStoreFactory: PostFinder

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var userStatusStore: UserStatusFlags

    /**
     * Its events stream carries the success and error results of deletePostUseCase, and onResume
     * subscribes to it.
     */
    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    /**
     * Read on first access. requireArguments throws when the fragment has no arguments, and
     * Preconditions.nonNull rejects a missing RECEIVE_KEY_POST_ID entry.
     */
    private val postId: PostId by lazy {
        Preconditions.nonNull(requireArguments().getParcelable<PostId>(RECEIVE_KEY_POST_ID))
    }
    /**
     * Resolved once and then cached, so the menu built on entry and the one rebuilt in
     * onDialogClicked come from the same item. getOrThrow throws if the lookup holds a failure.
     */
    internal val postItem: PostItem by lazy {
        postItemStoreFactory.find(postId)
            .value
            .getOrThrow()
    }

    enum class State {
        INITIAL,
        CONFIRM_DELETE, //削除の確認ダイアログ表示中
        DELETING, //削除を実行中
        DELETED,  //削除が完了
        PUBLICITY_SETTING, //投稿の公開範囲設定画示中
        EDIT, // 編集画面表示中
        FINISHED
    }

    /**
     * Starts at INITIAL, and onCreate overwrites it with the saved value when the fragment is
     * recreated.
     */
    private var currentState = State.INITIAL

    data class OptionMenuItem(val title: String, val selectedEvent: OptionEvent)

    /**
     * Menu order decides which index maps to which event, so onDialogClicked must see the same
     * list as the dialog. For example, an item that is only a ListFeedItem gives [edit, cancel],
     * and a click at index 1 yields CANCEL. Cancel is always present and always last.
     */
    private fun createOptionMenuItems(postItem: PostItem): List<OptionMenuItem> {
        return listOfNotNull(
            if (postItem is FeedItem.ListFeedItem) OptionMenuItem(
                getString(R.string.feed_post_my_post_edit_action_sheet),
                OptionEvent.EDIT
            ) else null,
            if (postItem is FeedItem.ThreadFeedItem) OptionMenuItem(
                getString(R.string.feed_post_my_post_scope_of_disclosure_action_sheet),
                OptionEvent.PUBLICITY_SETTING
            ) else null,
            if (postItem is FeedItem.DetailFeedItem) OptionMenuItem(getString(R.string.common_action_delete), OptionEvent.DELETE) else null,
            OptionMenuItem(getString(R.string.common_action_cancel), OptionEvent.CANCEL),
        )
    }

    // State machine: each state reacts to incoming events; ENTER is sent whenever a state is entered.
    private fun onEvent(event: OptionEvent) {
        // Events a state does not list fall into an empty else branch and are dropped, so a late
        // OK in FINISHED, for instance, does nothing.
        when (currentState) {
            State.INITIAL -> {
                when (event) {
                    OptionEvent.ENTER -> {
                        val menuItems = createOptionMenuItems(postItem)
                        // Titles are passed in the same order as menuItems so the clicked index
                        // can be mapped back to an event.
                        AlertDialogFragment.Builder()
                            .apply {
                                cancelable = true
                                items = menuItems
                                    .map { it.title }
                                    .toTypedArray()
                            }
                            .build()
                            .also {
                                // Makes this fragment the target so that this instance's
                                // onDialogClicked and onDialogCancelled receive the choice.
                                it.setTargetFragment(this, 0)
                            }
                            .show(parentFragmentManager, "")
                    }

                    OptionEvent.PUBLICITY_SETTING -> {
                        transitTo(State.PUBLICITY_SETTING)
                    }

                    OptionEvent.EDIT -> {
                        transitTo(State.EDIT)
                    }

                    OptionEvent.DELETE -> {
                        transitTo(State.CONFIRM_DELETE)
                    }

                    OptionEvent.CANCEL -> {
                        transitTo(State.FINISHED)
                    }

                    else -> {}
                }
            }

            // The positive button arrives as OK through onDialogClicked, and any other button or
            // dismissing the dialog arrives as CANCEL.
            State.CONFIRM_DELETE -> {
                when (event) {
                    OptionEvent.ENTER -> {
                        AlertDialogHelper.showAlert(
                            parentFragmentManager,
                            this,
                            R.string.feed_post_my_post_delete_title_dialog,
                            R.string.feed_post_my_post_delete_operation_check_dialog,
                            R.string.common_action_delete,
                            R.string.common_action_cancel,
                            "",
                            null
                        )
                    }

                    OptionEvent.CANCEL -> {
                        transitTo(State.FINISHED)
                    }

                    OptionEvent.OK -> {
                        transitTo(State.DELETING)
                    }

                    else -> {}
                }
            }

            State.DELETING -> {
                when (event) {
                    OptionEvent.ENTER -> {
                        // Only starts the work. The outcome comes back as OK on success or CANCEL
                        // on error through the subscription made in onResume.
                        deletePostUseCase.subscribeWithDefaults(postId.rawValue, ProgressType.DELAYED)
                    }

                    OptionEvent.CANCEL -> {
                        transitTo(State.FINISHED)
                    }

                    OptionEvent.OK -> {
                        transitTo(State.DELETED)
                    }

                    // A resume while DELETING moves to DELETED without waiting for a success
                    // event.
                    OptionEvent.RESUMED -> {
                        transitTo(State.DELETED)
                    }

                    else -> {}
                }
            }

            State.DELETED -> {
                when (event) {
                    OptionEvent.ENTER -> {
                        // Shows the deletion message through a main-looper Handler, then finishes
                        // at once, so DELETED never waits for another event.
                        requireContext().apply {
                            DuplicateServiceErrorHandler.showMessage(
                                this,
                                getString(R.string.feed_post_my_post_delete_toast),
                                Handler(Looper.getMainLooper())
                            )
                        }
                        transitTo(State.FINISHED)
                    }

                    else -> {}
                }
            }

            State.PUBLICITY_SETTING -> {
                when (event) {
                    OptionEvent.ENTER -> {
                        // The result returns in onActivityResult under
                        // REQUEST_CODE_PUBLICITY_SETTING, and either RESULT_OK or RESULT_CANCELED
                        // ends the flow.
                        activityIntentResolver.feedItemPostPublicitySettingFeature
                            .createStartIntentForResult(postId.rawValue)
                            .also {
                                startActivityForResult(it, REQUEST_CODE_PUBLICITY_SETTING)
                            }
                    }

                    OptionEvent.CANCEL -> {
                        transitTo(State.FINISHED)
                    }

                    OptionEvent.OK -> {
                        transitTo(State.FINISHED)
                    }

                    else -> {}
                }
            }

            State.EDIT -> {
                when (event) {
                    OptionEvent.ENTER -> {
                        // Editing proceeds only when the first card entry is authorized. Otherwise
                        // the unauthorized dialog is shown and the fragment finishes straight
                        // away.
                        if (userStatusStore.value.firstMyCardEntryStatus.isAuthorized) {
                            // Event share posts get an edit intent built from the PostId itself,
                            // and other posts one built from its raw value.
                            val intent: Intent = when (postItem) {
                                is EventSharePostItem -> {
                                    activityIntentResolver.createPostFeature.createEventSharePostEditIntent(postId)
                                }
                                else -> {
                                    activityIntentResolver.createPostFeature.createEditIntent(postId.rawValue)
                                }
                            }
                            startActivityForResult(intent, REQUEST_CODE_EDIT)
                        } else {
                            AlertDialogHelper.showUnauthorized(parentFragmentManager, this, "")
                            transitTo(State.FINISHED)
                        }
                    }

                    OptionEvent.CANCEL -> {
                        transitTo(State.FINISHED)
                    }

                    OptionEvent.OK -> {
                        transitTo(State.FINISHED)
                    }

                    else -> {}
                }
            }

            State.FINISHED -> {
                when (event) {
                    OptionEvent.ENTER -> {
                        // Removing this fragment from the parent's manager ends the flow.
                        parentFragmentManager.beginTransaction().remove(this).commit()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * PAUSED is sent from onPause, but no state handles it.
     */
    enum class OptionEvent {
        ENTER,
        OK,
        CANCEL,
        DELETE,
        PUBLICITY_SETTING,
        EDIT,
        PAUSED,
        RESUMED,
    }

    /**
     * ENTER handlers may call transitTo again, so one transition can chain several, as DELETED
     * entering FINISHED does within the same call.
     */
    private fun transitTo(state: State) {
        currentState = state
        onEvent(OptionEvent.ENTER)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Both activities report the same way. Result codes other than RESULT_OK and
            // RESULT_CANCELED leave the state unchanged and the fragment attached.
            REQUEST_CODE_PUBLICITY_SETTING, REQUEST_CODE_EDIT -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        onEvent(OptionEvent.OK)

                    }

                    Activity.RESULT_CANCELED -> {
                        onEvent(OptionEvent.CANCEL)

                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh start enters INITIAL and shows the action sheet. On recreation only the saved
        // state is restored and ENTER is not resent, so that state's entry action does not run a
        // second time.
        if (savedInstanceState == null) {
            onEvent(OptionEvent.ENTER)
        } else {
            currentState = savedInstanceState.getSerializable(SAVE_KEY_STATE) as State
        }
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) {
        onEvent(OptionEvent.CANCEL)
    }

    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, dialogButton: Boolean) {
        onEvent(
            when (currentState) {
                State.INITIAL -> {
                    // In INITIAL the click index picks a menu row, mapped back through a freshly
                    // built list in the same order.
                    createOptionMenuItems(postItem)[which].selectedEvent
                }

                else -> {
                    // Outside INITIAL, only the positive button counts as OK, and every other
                    // value of which becomes CANCEL.
                    if (which == DialogInterface.BUTTON_POSITIVE) OptionEvent.OK else OptionEvent.CANCEL
                }
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // Drops the use-case subscription made in onResume, so deletion results are only handled
        // while the fragment is resumed.
        dispose()
        onEvent(OptionEvent.PAUSED)
    }

    override fun onResume() {
        super.onResume()
        // Subscribed anew on each resume and registered through autoDispose with the delegated
        // DisposableGroup, which onPause clears. Success maps to OK and error to CANCEL, and other
        // event kinds are ignored.
        useCaseDispatcher.events
            .filter { it.useCase == deletePostUseCase }
            .subscribe { event ->
                if (event is UseCaseEvent.SuccessEvent<*>) {
                    onEvent(OptionEvent.OK)
                } else if (event is UseCaseEvent.ErrorEvent) {
                    onEvent(OptionEvent.CANCEL)
                }
            }
            .autoDispose()

        // Sent after the subscription is in place, and only DELETING reacts to it.
        onEvent(OptionEvent.RESUMED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored as a Serializable so that onCreate can cast it back to State.
        outState.putSerializable(SAVE_KEY_STATE, currentState)
    }

    companion object {
        private const val RECEIVE_KEY_POST_ID = "RECEIVE_KEY_POST_ID"
        /**
         * Distinct request codes let onActivityResult recognize the two launched activities, and
         * both map their results to the same events.
         */
        private const val REQUEST_CODE_PUBLICITY_SETTING = 1
        private const val REQUEST_CODE_EDIT = 2
        private const val SAVE_KEY_STATE = "SAVE_KEY_STATE"
    }
}
