/*
 * Runs the invitation flow as a state machine driven by dialog callbacks and use case events. It
 * checks for a stored email address, then shows either a no-email notice or a confirmation dialog,
 * sends the invitation, and on success marks the person as invited, logs an action and shows a
 * toast. transitTo sets the state and delivers ENTER at once, so one call can pass through several
 * states. The current state is saved in the instance bundle and restored on recreation. Every path
 * that ends the flow calls finish, which removes the fragment from parentFragmentManager.
 */
package net.dorviria.component.personDetail.ui.detail.actions

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import dagger.android.support.DaggerFragment
import app.person2.StringFlowSource
import app.cardimage.AppStartupHooks
import app.cardimage.events
import app.actionlog.ActionLogSink
import app.persondetail.BooleanState
import option.None
import option.Some
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.component.personDetail.domain.person.SendInvitationUseCase
import net.dorviria.domain.person.PersonId
import app.billing.showToast
import usecase.UseCase.UseCaseEvent
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.bindToLifecycle
import net.dorviria.domain.actionlog.ActionId

class PersonDetailInviteToEightFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks,
        DisposableContainer by DisposableGroup() {

    lateinit var actionLogger: ActionLogSink

    lateinit var personId: PersonId

    lateinit var sendInvitationUseCase: SendInvitationUseCase

    lateinit var friendCardDetailIsInvitedRepository: BooleanState

    lateinit var personEmailStore: StringFlowSource

    lateinit var airshipUtil: AppStartupHooks

    /**
     * Saved as a Serializable under BUNDLE_KEY_STATE, so renaming or removing a constant breaks
     * restoring older saved state.
     */
    enum class State {
        INITIAL,
        NO_EMAIL,
        CONFIRMING,
        SENDING,
        IMPORTED_CARD_ERROR,
        FINISHED
    }

    /**
     * ENTER is sent on entering a state and CREATE on every onCreate. OK and CANCEL come from
     * dialog buttons or from the use case result.
     */
    enum class Event {
        ENTER,
        CREATE,
        OK,
        CANCEL
    }

    /**
     * Changed only by transitTo or by restoring from the saved bundle.
     */
    private var state: State = State.INITIAL

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A new fragment enters INITIAL, which checks for a stored email address. After
        // a restore, the saved state is kept without re-entering it, so its dialog is not shown
        // twice.
        if (savedInstanceState == null) {
            transitTo(State.INITIAL)
        } else {
            state = savedInstanceState.getSerializable(BUNDLE_KEY_STATE) as State
        }
        // CREATE tells the current state that the fragment was recreated. INITIAL throws; the
        // other states ignore it, since their dialogs are restored by the fragment manager and
        // SENDING waits for the use case result.
        onEvent(Event.CREATE)

        // A success sets the invited flag and sends OK, which moves SENDING to FINISHED. An
        // imported-card error jumps to IMPORTED_CARD_ERROR with its toast suppressed. Any other
        // error sends CANCEL, which ends the flow from SENDING.
        bindToLifecycle(this, sendInvitationUseCase.events().toObservable())
                .subscribe { ev ->
                    when (ev) {
                        is UseCaseEvent.SuccessEvent<*> -> {
                            // Emitted before OK, so the invited flag is already true when FINISHED
                            // shows its toast.
                            friendCardDetailIsInvitedRepository.emit(true)
                            onEvent(Event.OK)
                        }
                        is UseCaseEvent.ErrorEvent -> {
                            if (ev.throwable is SendInvitationUseCase.IsImportedCardException) {
                                // transitTo bypasses the current state's event handling, so this
                                // jump works from whichever state is active.
                                transitTo(State.IMPORTED_CARD_ERROR)
                                ev.silent = true
                            } else {
                                onEvent(Event.CANCEL)
                            }
                        }
                        is UseCaseEvent.CanceledEvent,
                        is UseCaseEvent.ExecutedEvent -> {
                        }
                    }
                }
                .autoDispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(BUNDLE_KEY_STATE, state)
    }

    /**
     * The tag is ignored, so every dialog shown by this fragment shares this handler. Any button
     * other than positive counts as CANCEL.
     */
    override fun onDialogClicked(tag: String?, dialog: Bundle?, which: Int, checked: Boolean) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            onEvent(Event.OK)
        } else {
            onEvent(Event.CANCEL)
        }
    }

    override fun onDialogCancelled(tag: String?, dialog: Bundle?) {
        onEvent(Event.CANCEL)
    }

    /**
     * ENTER is handled synchronously within this call. For example, INITIAL's ENTER immediately
     * calls transitTo(NO_EMAIL), which shows the dialog before the first call returns.
     */
    private fun transitTo(state: State) {
        this.state = state
        onEvent(Event.ENTER)
    }

    private fun onEvent(event: Event) {
        when (state) {
            State.INITIAL -> {
                when (event) {
                    Event.ENTER -> {
                        // Only whether a value is present matters here; the stored address itself
                        // is not read.
                        when (personEmailStore.value) {
                            is None -> transitTo(State.NO_EMAIL)
                            is Some<*> -> transitTo(State.CONFIRMING)
                        }
                    }
                    else -> throw IllegalStateException()
                }
            }
            State.NO_EMAIL -> {
                when (event) {
                    Event.ENTER -> {
                        AlertDialogHelper.showTitleMessage(parentFragmentManager, this, R.string.common_action_confirmation,
                                R.string.people_details_invitation_error_no_mail_dialog, "")
                    }
                    // In this state only OK finishes; CANCEL and CREATE fall through to the empty
                    // branch.
                    Event.OK -> {
                        finish()
                    }
                    else -> {
                        // Do nothing.
                    }
                }
            }
            State.CONFIRMING -> {
                when (event) {
                    Event.ENTER -> {
                        // Called only on entering CONFIRMING, so restoring the fragment in this
                        // state does not repeat it.
                        airshipUtil.saveToken("invite_intent")
                        AlertDialogHelper.showOkCancel(parentFragmentManager, this, R.string.common_action_confirmation,
                                R.string.people_details_invitation_dialog, "", null)
                    }
                    // Entering SENDING starts the use case, so OK on the confirmation dialog sends
                    // the invitation.
                    Event.OK -> transitTo(State.SENDING)
                    Event.CANCEL -> finish()
                    Event.CREATE -> Unit
                }
            }
            State.SENDING -> {
                when (event) {
                    Event.ENTER -> {
                        // The result comes back through the subscriber registered in onCreate
                        // rather than through this call.
                        sendInvitationUseCase.subscribe(personId)
                    }
                    Event.OK ->
                        transitTo(State.FINISHED)
                    Event.CREATE -> Unit
                    Event.CANCEL ->
                        finish()
                }
            }
            State.IMPORTED_CARD_ERROR -> {
                when (event) {
                    Event.ENTER -> {
                        AlertDialogHelper.showTitleMessage(parentFragmentManager, this,
                                R.string.people_details_card_date_eightuser_invite_imported_card_dialog_title,
                                R.string.people_details_card_date_eightuser_invite_imported_card_dialog_body, "")
                    }
                    // This dialog ends the flow whichever way it is closed.
                    Event.OK, Event.CANCEL -> finish()
                    Event.CREATE -> Unit
                }
            }
            State.FINISHED -> {
                when (event) {
                    Event.ENTER -> {
                        // Logged once per successful invitation, because FINISHED is entered only
                        // from SENDING on OK.
                        actionLogger.log(ActionId(165010060))
                        val context = requireContext()
                        showToast(
                                context,
                                context.getString(R.string.people_details_invitation_toast),
                                Handler(Looper.getMainLooper()))
                        finish()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * commit schedules the removal asynchronously, and it throws IllegalStateException if called
     * after the host has saved its state.
     */
    private fun finish() {
        parentFragmentManager
                .beginTransaction()
                .remove(this).commit()
    }

    companion object {
        /**
         * Bundle key under which onSaveInstanceState stores the current State.
         */
        const val BUNDLE_KEY_STATE = "BUNDLE_KEY_STATE"
    }
}
