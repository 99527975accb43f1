/*
 * Runs the option sheet for the user's own comment as a small state machine. A list dialog offers
 * copy, delete or cancel, and delete asks for confirmation before running the delete use case and
 * showing a message. Every path ends in FINISHED, which removes this fragment. transitTo sets the
 * state and immediately feeds ENTER, so each state's ENTER branch is its entry action. Dialog
 * callbacks and use-case events are translated into OptionEvent values for onEvent, and the
 * current state survives recreation through the saved instance state.
 */
package net.dorviria.post.ui.options

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.billing.DuplicateServiceErrorHandler
import app.cardimage.AppUiUtils
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import comment.DeleteCommentUseCase
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import json.assertNotNull
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.domain.post.CommentId
import net.dorviria.domain.post.PostId
import usecase.ProgressType
import usecase.UseCase.UseCaseEvent
import usecase.UseCaseExecutor

/**
 * DisposableGroup supplies dispose and autoDispose, which tie the onResume subscription to the
 * span between onResume and onPause.
 */
class MyCommentOptionFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks,
    DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var deleteCommentUseCase: DeleteCommentUseCase

    /**
     * Each of these is read from the fragment arguments on first access, so requireArguments
     * throws if the fragment was created without arguments.
     */
    internal val postId by lazy {
        val value = requireArguments().getParcelable<PostId>(RECEIVE_KEY_POST_ID)
        assertNotNull(value)
        value
    }
    internal val commentId by lazy {
        val value = requireArguments().getParcelable<CommentId>(RECEIVE_KEY_COMMENT_ID)
        assertNotNull(value)
        value
    }
    internal val commentMessage by lazy {
        val value = requireArguments().getString(RECEIVE_KEY_COMMENT_MESSAGE)
        assertNotNull(value)
        value
    }
    /**
     * The list order is the dialog item order. onDialogClicked indexes it by which while in
     * INITIAL, so which = 1 gives DELETE.
     */
    internal val optionMenus by lazy {
        listOf(
            requireContext().getString(R.string.feed_post_long_press_action_sheet_copy) to OptionEvent.COPY,
            requireContext().getString(R.string.common_action_delete) to OptionEvent.DELETE,
            requireContext().getString(R.string.common_action_cancel) to OptionEvent.CANCEL,
        )
    }

    /**
     * This changes only through transitTo and through the restore in onCreate.
     */
    private var currentState: State = State.INITIAL

    internal enum class State {
        INITIAL, CONFIRM_DELETE, DELETING, DELETED, COPIED, FINISHED
    }

    internal enum class OptionEvent {
        ENTER, OK, CANCEL, DELETE, COPY, PAUSED, RESUMED
    }

    private fun onEvent(event: OptionEvent) {
        when (currentState) {
            State.INITIAL -> {
                when (event) {
                    OptionEvent.ENTER -> {
                        // This fragment is set as the target so that item clicks and cancellation
                        // come back to onDialogClicked and onDialogCancelled.
                        AlertDialogFragment.Builder()
                            .setCancelable(true)
                            .apply { items = optionMenus.map { it.first }.toTypedArray() }
                            .build()
                            .apply { setTargetFragment(this@MyCommentOptionFragment, 0) }
                            .show(parentFragmentManager, "")
                    }

                    OptionEvent.COPY -> transitTo(State.COPIED)

                    OptionEvent.DELETE -> transitTo(State.CONFIRM_DELETE)

                    OptionEvent.CANCEL -> transitTo(State.FINISHED)

                    else -> {}
                }
            }

            State.CONFIRM_DELETE -> when (event) {
                OptionEvent.ENTER -> {
                    AlertDialogHelper.showAlert(
                        parentFragmentManager,
                        this@MyCommentOptionFragment,
                        // タイトル
                        R.string.feed_post_my_post_long_press_delete_title_dialog,
                        // メッセージ
                        R.string.feed_post_my_post_long_press__delete_guide_dialog,
                        R.string.common_action_delete,
                        R.string.common_action_cancel,
                        "",
                        null
                    )
                }

                // OK here means the positive button of the confirmation dialog.
                OptionEvent.OK -> transitTo(State.DELETING)

                OptionEvent.CANCEL -> transitTo(State.FINISHED)

                else -> {}
            }

            State.DELETING -> {
                when (event) {
                    OptionEvent.ENTER -> {
                        // The result is not returned here. It arrives through the
                        // useCaseDispatcher subscription made in onResume, which sends OK on
                        // success and CANCEL on error.
                        deleteCommentUseCase
                            .subscribeWithProgress(postId, commentId, ProgressType.DELAYED, true)
                    }

                    OptionEvent.OK -> transitTo(State.DELETED)

                    OptionEvent.CANCEL -> transitTo(State.FINISHED)

                    // This moves to DELETED without a result event. onResume sends RESUMED after
                    // subscribing, so a fragment restored or resumed in DELETING goes straight to
                    // DELETED.
                    OptionEvent.RESUMED -> transitTo(State.DELETED)

                    else -> {}
                }
            }

            State.DELETED -> {
                when (event) {
                    OptionEvent.ENTER -> {
                        requireContext().apply {
                            DuplicateServiceErrorHandler.showMessage(
                                this,
                                getString(R.string.feed_post_my_post_long_press_delete_toast),
                                Handler(Looper.getMainLooper())
                            )
                        }

                        // This nested transition runs FINISHED's entry action inside this call,
                        // removing the fragment right after the message is shown.
                        transitTo(State.FINISHED)
                    }

                    else -> {}
                }
            }

            State.COPIED -> {
                when (event) {
                    OptionEvent.ENTER -> {
                        AppUiUtils.copyToClipboard(requireContext(), commentMessage, 0)
                        transitTo(State.FINISHED)
                    }

                    else -> {}
                }
            }

            State.FINISHED -> {
                when (event) {
                    OptionEvent.ENTER -> {
                        // This is the terminal step, and later events in FINISHED fall into the
                        // ignored branch.
                        parentFragmentManager.beginTransaction().remove(this).commit()
                    }

                    else -> {}
                }
            }
        }
    }

    private fun transitTo(state: State) {
        currentState = state
        onEvent(OptionEvent.ENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a fresh fragment starts the flow. After recreation the saved state is restored
        // without re-running its entry action, so no dialog or deletion is started again.
        if (savedInstanceState == null) {
            onEvent(OptionEvent.ENTER)
        } else {
            currentState = savedInstanceState.getSerializable(SAVE_KEY_STATE) as State
        }
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) {
        onEvent(OptionEvent.CANCEL)
    }

    override fun onDialogClicked(
        tag: String?,
        params: Bundle?,
        which: Int,
        isChecked: Boolean
    ) {
        onEvent(
            when (currentState) {
                // In INITIAL the click comes from the list dialog, so which is an item index. In
                // other states it comes from the confirmation dialog, and only BUTTON_POSITIVE
                // counts as OK.
                State.INITIAL -> optionMenus[which].second

                else -> if (which == DialogInterface.BUTTON_POSITIVE) OptionEvent.OK else OptionEvent.CANCEL
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // Use-case events emitted while paused are not received. On return, onResume sends
        // RESUMED, which DELETING treats as finished.
        dispose()
        // No state has a branch for PAUSED, so this changes nothing.
        onEvent(OptionEvent.PAUSED)
    }

    override fun onResume() {
        super.onResume()
        useCaseDispatcher.events
            .filter {
                // Only events whose use case is this fragment's injected delete use case pass.
                it.useCase == deleteCommentUseCase
            }
            .subscribe {
                when (it) {
                    is UseCaseEvent.SuccessEvent<*> -> {
                        onEvent(OptionEvent.OK)
                    }

                    is UseCaseEvent.ErrorEvent -> {
                        onEvent(OptionEvent.CANCEL)
                    }

                    else -> {}
                }
            }
            .autoDispose()

        // This is sent after the subscription exists, so a result arriving from here on is not
        // missed.
        onEvent(OptionEvent.RESUMED)
    }

    companion object {
        private const val RECEIVE_KEY_POST_ID = "RECEIVE_KEY_POST_ID"
        private const val RECEIVE_KEY_COMMENT_ID = "RECEIVE_KEY_COMMENT_ID"
        private const val RECEIVE_KEY_COMMENT_MESSAGE = "RECEIVE_KEY_COMMENT_MESSAGE"
        private const val SAVE_KEY_STATE = "SAVE_KEY_STATE"
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.apply {
            // The enum is stored as a Serializable so that onCreate can cast it back to State.
            putSerializable(SAVE_KEY_STATE, currentState)
        }
    }

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor
}
