/*
 * Runs a small state machine for a comment's options menu. It first shows a list dialog (copy,
 * report, cancel), then either copies the message to the clipboard or steps through confirm,
 * reporting and acknowledgement dialogs, and finally removes itself. Dialog clicks and cancels
 * come in through DialogCallbacks and are mapped to Action events. transitTo stores the new state
 * and fires ENTER so that state's entry work runs. The report outcome arrives from the executor's
 * event stream, which is subscribed only between onResume and onPause, and the current state
 * survives recreation through the saved-instance bundle.
 */
package net.dorviria.post.ui.options

import android.content.DialogInterface
import android.os.Bundle
import comment.ReportCommentUseCase
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.domain.post.CommentId
import net.dorviria.domain.post.PostId
import net.dorviria.post.ui.options.OthersCommentOptionFragment.Action.*
import preconditions.assertNotNull
import usecase.UseCase
import usecase.UseCaseExecutor
import app.cardimage.AppUiUtils
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber

/**
 * Subscriptions registered with autoDispose go into the delegated DisposableGroup, and dispose()
 * in onPause clears them.
 */
class OthersCommentOptionFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks,
    DisposableContainer by DisposableGroup() {

    /**
     * ENTER means "run the entry work of the current state" and is fired by onCreate and
     * transitTo. The other values are inputs, and any state whose branch does not list one ignores
     * it.
     */
    enum class Action { ENTER, OK, CANCEL, SPAM_REPORT, COPY, PAUSED, RESUMED }

    enum class State { INITIAL, CONFIRM_SPAM_REPORT, SPAM_REPORTING, SPAM_REPORTED, COPIED, FINISHED }

    @Inject
    lateinit var commentSpamReportUseCase: ReportCommentUseCase

    @Inject
    lateinit var useCaseDispatcher: UseCaseExecutor

    /**
     * Read lazily from the arguments and asserted non-null, so the arguments must carry this key
     * before first access.
     */
    internal val postId: PostId by lazy {
        val parcelable = requireArguments().getParcelable<PostId>(RECEIVE_KEY_POST_ID)
        assertNotNull(parcelable)
        parcelable
    }
    internal val commentId: CommentId by lazy {
        val parcelable = requireArguments().getParcelable<CommentId>(RECEIVE_KEY_COMMENT_ID)
        assertNotNull(parcelable)
        parcelable
    }
    /**
     * Read only when the COPIED state is entered.
     */
    internal val commentMessage: String by lazy {
        val string = requireArguments().getString(RECEIVE_KEY_COMMENT_MESSAGE)
        assertNotNull(string)
        string
    }

    /**
     * Changed only by transitTo or by restoring from the saved bundle in onCreate.
     */
    private var currentState: State = State.INITIAL

    /**
     * The list order is significant because onDialogClicked indexes it by the clicked position.
     * For example, which = 1 yields SPAM_REPORT and which = 2 yields CANCEL.
     */
    internal val optionMenus by lazy {
        listOf(
            getString(R.string.feed_post_long_press_action_sheet_copy) to COPY,
            getString(R.string.feed_post_long_press_action_sheet_report_problem) to SPAM_REPORT,
            getString(R.string.common_action_cancel) to CANCEL
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On first creation, ENTER in INITIAL shows the menu. On recreation only the state is
        // restored and ENTER is not replayed, so no dialog is shown again from here.
        if (savedInstanceState == null) {
            onEvent(ENTER)
        } else {
            currentState = savedInstanceState.getSerializable(SAVE_KEY_STATE) as State
        }
    }

    private fun onEvent(event: Action) {
        when (currentState) {
            State.INITIAL ->
                when (event) {
                    ENTER -> {
                        // Setting this fragment as the target routes the item click, or a cancel,
                        // back to onDialogClicked or onDialogCancelled.
                        AlertDialogFragment.Builder().apply {
                            cancelable = true
                            items = optionMenus.map { it.first }.toTypedArray()
                        }.run { build() }
                            .apply { setTargetFragment(this@OthersCommentOptionFragment, 0) }
                            .show(parentFragmentManager, "")
                    }
                    SPAM_REPORT -> {
                        transitTo(State.CONFIRM_SPAM_REPORT)
                    }
                    COPY -> {
                        transitTo(State.COPIED)
                    }
                    CANCEL -> {
                        transitTo(State.FINISHED)
                    }
                    else -> {
                        // do nothing
                    }
                }
            State.CONFIRM_SPAM_REPORT ->
                when (event) {
                    ENTER -> {
                        // The positive button leads to OK, and the negative button or a cancel
                        // leads to CANCEL, through the dialog callbacks.
                        AlertDialogHelper.showAlert(
                            parentFragmentManager,
                            this,
                            R.string.feed_post_long_press_report_problem_title_dialog,
                            R.string.feed_post_long_press_report_problem_guide_dialog,
                            R.string.feed_post_long_press_report_dialog,
                            R.string.common_action_cancel,
                            "",
                            null
                        )
                    }
                    OK -> {
                        transitTo(State.SPAM_REPORTING)
                    }
                    CANCEL -> {
                        transitTo(State.FINISHED)
                    }
                    else -> {
                        // do nothing
                    }
                }
            State.SPAM_REPORTING ->
                when (event) {
                    ENTER -> {
                        // Starts the report with the post and comment ids. The result is not read
                        // here; success or failure comes back as OK or CANCEL through the
                        // subscription made in onResume.
                        commentSpamReportUseCase[postId, commentId]
                    }
                    OK -> {
                        transitTo(State.SPAM_REPORTED)
                    }
                    CANCEL -> {
                        transitTo(State.FINISHED)
                    }
                    // A resume while still in this state moves straight on to the acknowledgement
                    // dialog without waiting for a use-case event.
                    RESUMED -> {
                        transitTo(State.SPAM_REPORTED)
                    }
                    else -> {
                        // do nothing
                    }
                }
            State.SPAM_REPORTED ->
                when (event) {
                    ENTER -> {
                        AlertDialogFragment.Builder().apply {
                            titleId = R.string.feed_post_long_press_report_title_dialog
                            messageId = R.string.feed_post_long_press_report_guide_dialog
                            positiveTextId = R.string.common_action_ok
                        }.run { build() }
                            .apply { setTargetFragment(this@OthersCommentOptionFragment, 0) }
                            .show(parentFragmentManager, "")
                    }
                    OK -> {
                        transitTo(State.FINISHED)
                    }
                    else -> {
                        // do nothing
                    }
                }
            State.COPIED ->
                when (event) {
                    ENTER -> {
                        // Copying finishes at once, so no dialog is shown for this path.
                        AppUiUtils.copyToClipboard(requireContext(), commentMessage, 0)
                        transitTo(State.FINISHED)
                    }
                    else -> {
                        // do nothing
                    }
                }
            State.FINISHED ->
                when (event) {
                    ENTER -> {
                        // This is the only place the fragment removes itself from its manager.
                        parentFragmentManager.beginTransaction().remove(this).commit()
                    }
                    else -> {
                        // do nothing
                    }
                }
        }
    }

    /**
     * Because ENTER is handled synchronously, transitions chain by recursion. For example, INITIAL
     * + COPY enters COPIED, which copies and enters FINISHED, which removes the fragment, all
     * within one call.
     */
    private fun transitTo(state: State) {
        currentState = state
        onEvent(ENTER)
    }

    /**
     * In INITIAL, which is the index of the clicked list item. In every other state only
     * BUTTON_POSITIVE maps to OK, and any other button maps to CANCEL.
     */
    override fun onDialogClicked(tag: String?, bundle: Bundle?, which: Int, isCheckboxChecked: Boolean) {
        val event = when (currentState) {
            State.INITIAL -> optionMenus[which].second
            else -> when (which) {
                DialogInterface.BUTTON_POSITIVE -> OK
                else -> CANCEL
            }
        }
        onEvent(event)
    }

    /**
     * In SPAM_REPORTED the CANCEL this sends is ignored, so dismissing the acknowledgement leaves
     * the state unchanged.
     */
    override fun onDialogCancelled(tag: String?, bundle: Bundle?) {
        onEvent(CANCEL)
    }

    override fun onResume() {
        super.onResume()

        // Only events of the spam report use case move the state machine on
        val events = useCaseDispatcher
            .events()
            .filter {
                // Events whose use case is not this injected instance are dropped.
                it.useCase == commentSpamReportUseCase
            }
        // A success event sends OK and an error event sends CANCEL. Other event types are ignored,
        // and the subscriber requests an unbounded number of items.
        val observer = LambdaSubscriber(Consumer<UseCase.UseCaseEvent> {
                if (it is UseCase.UseCaseEvent.SuccessEvent<*>) {
                    onEvent(OK)
                } else if (it is UseCase.UseCaseEvent.ErrorEvent) {
                    onEvent(CANCEL)
                }
            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE)
        events.subscribe(observer)
        // Registering the subscriber means the dispose() in onPause ends it.
        observer.autoDispose()

        // Fired after subscribing, so a SPAM_REPORTING state restored from the bundle advances to
        // SPAM_REPORTED.
        onEvent(RESUMED)
    }

    override fun onPause() {
        super.onPause()
        // Disposing first stops use-case events from reaching onEvent while paused. No state's
        // branch reacts to PAUSED.
        dispose()
        onEvent(PAUSED)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The enum is stored as a Serializable and cast back to State in onCreate.
        outState.putSerializable(SAVE_KEY_STATE, currentState)
    }

    companion object {
        /**
         * These argument keys must match the ones the creator of this fragment puts into its
         * arguments bundle.
         */
        private const val RECEIVE_KEY_POST_ID = "RECEIVE_KEY_POST_ID"
        private const val RECEIVE_KEY_COMMENT_ID = "RECEIVE_KEY_COMMENT_ID"
        private const val RECEIVE_KEY_COMMENT_MESSAGE = "RECEIVE_KEY_COMMENT_MESSAGE"
        private const val SAVE_KEY_STATE = "SAVE_KEY_STATE"
    }
}
