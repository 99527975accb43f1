/*
 * Asks the user to confirm a card-update request for one person, sends it, and shows a toast when
 * it succeeds. It runs as a three-state machine where transitTo stores a state and fires ENTER.
 * The OK/Cancel dialog reports back through onDialogClicked and onDialogCancelled. The request
 * result arrives from the executor's event stream as OK or CANCEL, the same events the buttons
 * produce. State is saved in the bundle and restored without firing ENTER, and a cancel, an error
 * or completion removes the fragment.
 */
package net.dorviria.component.personDetail.ui.detail.actions

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.chat.wiring.PersonApiRequestUseCase
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.domain.person.PersonId
import app.billing.showToast
import usecase.UseCase.UseCaseEvent
import usecase.UseCaseExecutor

class PersonDetailRequestCardUpdateFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks,
        DisposableContainer by DisposableGroup() {
    companion object {
        const val BUNDLE_KEY_STATE = "BUNDLE_KEY_STATE"
    }

    /**
     * The flow goes from CONFIRMING to REQUESTING to COMPLETED; a cancel or error in either of the
     * first two finishes without a toast.
     */
    enum class State {
        CONFIRMING, REQUESTING, COMPLETED
    }

    enum class UpdateEvent {
        ENTER, CREATE, OK, CANCEL
    }

    private var state = State.CONFIRMING

    @Inject lateinit var personId: PersonId
    @Inject lateinit var requestCardUpdateUseCase: PersonApiRequestUseCase
    @Inject lateinit var useCaseDispatcher: UseCaseExecutor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fresh start enters CONFIRMING, which shows the dialog; a restore only reloads the
        // state.
        when (savedInstanceState) {
            null -> {
                transitTo(State.CONFIRMING)
            }

            else -> {
                state = savedInstanceState.getSerializable(BUNDLE_KEY_STATE) as State
            }
        }
        // CREATE is ignored in CONFIRMING and COMPLETED; in REQUESTING it moves to COMPLETED, so a
        // restored request shows the success toast without waiting for its result.
        onEvent(UpdateEvent.CREATE)

        useCaseDispatcher.events.subscribe { event ->
            when (event.useCase) {
                // Events are matched against this injected use-case instance; success maps to OK
                // and error to CANCEL, while canceled and executed events are ignored.
                requestCardUpdateUseCase -> when (event) {
                    is UseCaseEvent.SuccessEvent<*> -> onEvent(UpdateEvent.OK)
                    is UseCaseEvent.ErrorEvent -> onEvent(UpdateEvent.CANCEL)
                    is UseCaseEvent.CanceledEvent, is UseCaseEvent.ExecutedEvent -> Unit
                }
                else -> Unit
            }
        }.autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onDialogClicked(tag: String?, bundle: Bundle?, which: Int, isChecked: Boolean) {
        // Any button other than positive counts as cancel.
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> onEvent(UpdateEvent.OK)
            else -> onEvent(UpdateEvent.CANCEL)
        }
    }

    override fun onDialogCancelled(tag: String?, bundle: Bundle?) {
        onEvent(UpdateEvent.CANCEL)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(BUNDLE_KEY_STATE, state)
    }

    private fun onEvent(event: UpdateEvent) {
        when (state) {
            State.CONFIRMING -> when (event) {
                UpdateEvent.CANCEL -> finish()

                // For example, confirming with OK enters REQUESTING, whose ENTER starts the
                // request; a later SuccessEvent delivers OK there and enters COMPLETED.
                UpdateEvent.OK -> transitTo(State.REQUESTING)

                UpdateEvent.ENTER -> {
                    AlertDialogHelper.showOkCancel(
                            parentFragmentManager,
                            this,
                            R.string.common_action_confirmation,
                            R.string.people_details_three_point_icon_update_request_operation_check,
                            "",
                            null,
                    )
                }
                else -> Unit
            }
            // This when covers all four events; a CANCEL caused by an error finishes without a
            // toast.
            State.REQUESTING -> when (event) {
                UpdateEvent.CANCEL -> finish()

                UpdateEvent.CREATE, UpdateEvent.OK -> transitTo(State.COMPLETED)

                UpdateEvent.ENTER -> {
                    // Starts the request for personId; the state stays REQUESTING until the
                    // executor reports a result.
                    requestCardUpdateUseCase.subscribe(personId)
                }
            }
            State.COMPLETED -> when (event) {
                UpdateEvent.ENTER -> {
                    val context = requireContext()
                    // The toast goes through a main-looper Handler, and the fragment is removed
                    // right after within the same ENTER.
                    showToast(
                            context,
                            context.getString(R.string.people_details_three_point_icon_update_request_ok_toast),
                            Handler(Looper.getMainLooper()))
                    finish()
                }
                else -> Unit
            }
        }
    }

    /**
     * The state is set before ENTER fires, so the new state's ENTER branch runs.
     */
    private fun transitTo(state: State) {
        this.state = state
        onEvent(UpdateEvent.ENTER)
    }

    private fun finish() {
        parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
    }
}
