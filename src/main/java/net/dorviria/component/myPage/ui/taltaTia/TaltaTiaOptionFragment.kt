/*
 * A fragment with no layout of its own shows a list dialog of menu items passed in its arguments.
 * It turns the chosen item into an edit, job-status change or delete action for one card, then
 * removes itself. onCreate first subscribes to the state sources of the status and delete use
 * cases, then shows the menu. Dialog answers come back through onDialogClicked and are told apart
 * by dialog tag. Delete passes through a confirmation dialog first. Subscriptions live in the
 * DisposableGroup delegate until onDestroy.
 */
package net.dorviria.component.myPage.ui.taltaTia

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import actionlog.ActionLogger
import app.card.DeleteCardUseCase as DeleteCareerUseCase
import taltatia.CareerStatusUpdater
import dagger.android.support.DaggerFragment
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.card.CardId
import app.taltatia.TaltaTiaAction as TaltaTiaMenuItem
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import garrino.toLiveData
import career.model.AuthAction
import career.model.JobStatus
import app.cardimage.ToastHelper
import usecase.filterSuccess
import usecase.isCompleted
import usecase.isSuccess
import usecase.toStateSource
import util.requireNonNullValue

class TaltaTiaOptionFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks, DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var updateJobStatusUseCase: CareerStatusUpdater

    @Inject
    lateinit var deleteCareerUseCase: DeleteCareerUseCase

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Each element of the serialized array is cast to a menu item, so any other element type
     * throws ClassCastException. The list is read once, on first use.
     */
    internal val taltaTiaMenu by lazy {
        (requireArguments().getSerializable(RECEIVE_KEY_CAREER_HISTORY_MENU) as Array<*>)
            .map { it as TaltaTiaMenuItem }
    }

    /**
     * Read only when a menu action needs it, and passed through requireNonNullValue before being
     * returned.
     */
    private val cardId by lazy {
        val cardId = requireArguments().getParcelable<CardId>(RECEIVE_KEY_CARD_ID)
        requireNonNullValue(cardId)
        cardId
    }

    /**
     * Removes this fragment from the parent's manager; a later step in any flow that ends here
     * should not expect the fragment to stay attached.
     */
    private fun finish() {
        parentFragmentManager.beginTransaction()
            .remove(this)
            .commit()
    }

    /**
     * Setting targetFragment sends the button result back to onDialogClicked under the
     * DIALOG_KEY_DELETE_CONFIRM tag.
     */
    private fun showDeleteCardAlertDialog() {
        AlertDialogFragment.Builder().apply {
            titleId = R.string.common_action_confirmation
            messageId = R.string.profile_item_employment_background_editing_screen_card_delete_dialog
            positiveTextId = R.string.common_action_ok
            negativeTextId = R.string.common_action_cancel
            targetFragment = this@TaltaTiaOptionFragment
            requestCode = NO_REQ_CODE
        }.build().show(parentFragmentManager, DIALOG_KEY_DELETE_CONFIRM)
    }

    /**
     * Labels keep the list's order; for example, [EDIT_CARD_INFO, DELETE_CARD] yields two labels
     * at index 0 and 1.
     */
    private fun List<TaltaTiaMenuItem>.toStringArray(): Array<String> {
        return this.map { requireContext().getString(it.stringRes) }.toTypedArray()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only completed delete states get through. finish runs on success and on failure, but the
        // toast shows only on success.
        toLiveData(
            deleteCareerUseCase.toStateSource()
                .filter { it.isCompleted() }
                .toObservable()
        ).subscribe {
            if (it.isSuccess()) {
                Toast.makeText(
                    this@TaltaTiaOptionFragment.context,
                    R.string.profile_item_employment_background_editing_screen_card_delete_toast,
                    Toast.LENGTH_SHORT
                ).show()
            }
            finish()
        }.autoDispose()

        // Only successful status updates reach this block; a failed update leaves the fragment
        // open.
        updateJobStatusUseCase.toStateSource()
            .filterSuccess()
            .subscribe {
                val context = requireContext()
                ToastHelper.showToast(context, R.string.career_history_done)
                finish()
            }.autoDispose()

        // The menu is shown only on first creation.
        if (savedInstanceState != null) return

        // The items follow taltaTiaMenu's order, so the clicked index maps straight back to a
        // menu item.
        AlertDialogFragment.Builder().apply {
            items = taltaTiaMenu.toStringArray()
            targetFragment = this@TaltaTiaOptionFragment
            requestCode = NO_REQ_CODE
        }.build().show(parentFragmentManager, DIALOG_KEY_MENU)
    }

    /**
     * Releases both subscriptions registered with autoDispose in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * Cancelling either dialog removes the fragment.
     */
    override fun onDialogCancelled(tag: String?, bundle: Bundle?) {
        finish()
    }

    override fun onDialogClicked(
        tag: String?,
        bundle: Bundle?,
        which: Int,
        isCheckedChanged: Boolean
    ) {
        // The tag says which dialog answered; any other tag throws IllegalStateException.
        when (tag) {
            DIALOG_KEY_MENU -> {
                // which is the clicked row index, and it matches taltaTiaMenu because the labels
                // were built from it in the same order.
                taltaTiaMenu[which].let {
                    when (it) {
                        // Editing needs no use case, so the activity starts and the fragment is
                        // removed right away.
                        TaltaTiaMenuItem.EDIT_CARD_INFO -> {
                            actionLogger.logIndex(142010060)
                            startActivity(
                                activityIntentResolver.paymentFeature.editCardInfoIntent(
                                    cardId,
                                    AuthAction.NONE
                                )
                            )
                            finish()
                        }
                        TaltaTiaMenuItem.CHANGE_TO_SUB_CARD -> {
                            actionLogger.logIndex(142010062)
                            // Closing is left to the success subscription on
                            // updateJobStatusUseCase set up in onCreate.
                            updateJobStatusUseCase.subscribe(cardId, JobStatus.CURRENT_JOB)
                        }
                        TaltaTiaMenuItem.CHANGE_TO_PAST_CARD -> {
                            actionLogger.logIndex(142010061)
                            updateJobStatusUseCase.subscribe(cardId, JobStatus.PAST_JOB)
                        }
                        TaltaTiaMenuItem.DELETE_CARD -> {
                            actionLogger.logIndex(142010063)
                            // Nothing is deleted yet; deletion waits for the confirmation dialog's
                            // positive button.
                            showDeleteCardAlertDialog()
                        }
                    }
                }
            }
            DIALOG_KEY_DELETE_CONFIRM -> {
                // The positive button starts deletion, and its outcome is handled by the delete
                // subscription in onCreate; any other button just closes.
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    deleteCareerUseCase.subscribe(cardId)
                } else {
                    finish()
                }
            }
            else -> throw IllegalStateException()
        }
    }

    companion object {
        private const val RECEIVE_KEY_CARD_ID = "RECEIVE_KEY_CARD_ID"
        private const val RECEIVE_KEY_CAREER_HISTORY_MENU = "RECEIVE_KEY_CAREER_HISTORY_MENU"
        /**
         * Both dialogs use this same request code, so replies are routed by tag alone.
         */
        private const val NO_REQ_CODE = 0
        private const val DIALOG_KEY_DELETE_CONFIRM = "DIALOG_KEY_DELETE_CONFIRM"
        private const val DIALOG_KEY_MENU = "DIALOG_KEY_MENU"
    }
}
