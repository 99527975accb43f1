/*
 * Drives a card deletion from a view-less fragment through a three-state machine: CONFIRMING shows
 * an OK/Cancel dialog, DELETING starts the use case, and DELETED shows a toast and removes the
 * fragment. Dialog clicks, dialog cancellation and terminal use-case events all become an Event
 * for onEvent, which switches on the current state. transitTo sets the state and then fires ENTER,
 * which runs the new state's entry action. The state is saved in onSaveInstanceState and restored
 * in onCreate without re-running entry actions.
 */
package net.dorviria.component.personDetail.ui.detail.actions

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.jakewharton.rxrelay3.PublishRelay
import app.image2.PersonContactUpdateUseCase
import dagger.android.support.DaggerFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.billing.showToast
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.domain.person.PersonId
import usecase.ProgressType
import usecase.UseCase
import app.cardimage.AppStartupHooks
import util.isTerminated
import util.toStateSource

class PersonDetailDeleteCardFragment :
    DaggerFragment(),
    AlertDialogFragment.DialogCallbacks,
    DisposableContainer by DisposableGroup() {

    /**
     * Starts as CONFIRMING; onCreate overwrites it from the saved bundle when the fragment is
     * recreated.
     */
    private var state = State.CONFIRMING
    enum class State {
        CONFIRMING, DELETING, DELETED,
    }

    @Inject
    lateinit var airshipUtil: AppStartupHooks

    @Inject
    lateinit var deleteCardUseCase: PersonContactUpdateUseCase

    @Inject
    lateinit var personId: PersonId

    enum class Event {
        ENTER, CREATE, OK, CANCEL
    }

    private fun finish() {
        // Removing itself ends the flow; CANCEL in CONFIRMING or DELETING and ENTER in DELETED all
        // end here.
        parentFragmentManager.beginTransaction().remove(this@PersonDetailDeleteCardFragment).commit()
    }

    private fun onEvent(event: Event) {
        when (state) {
            State.CONFIRMING -> when (event) {
                Event.ENTER -> {
                    airshipUtil.saveToken("contact_delete_intent")
                    AlertDialogHelper.showOkCancel(
                            parentFragmentManager,
                            this@PersonDetailDeleteCardFragment,
                            R.string.common_action_confirmation, R.string.people_details_three_point_icon_delete_operation_check, "", null
                    )
                }
                Event.OK -> transitTo(State.DELETING)
                Event.CANCEL -> finish()
                Event.CREATE -> {}
            }
            State.DELETING -> when (event) {
                // Entering DELETING starts deletion for the injected personId; the result arrives
                // later through the subscription set up in onCreate.
                Event.ENTER -> deleteCardUseCase.subscribeWithProgress(personId, false, ProgressType.DELAYED, true)
                // After recreation in DELETING, CREATE does nothing and the use case result
                // decides the next state.
                Event.OK -> transitTo(State.DELETED)
                Event.CREATE -> {}
                Event.CANCEL -> finish()
            }
            State.DELETED -> when (event) {
                // Example: a success event while resumed gives OK in DELETING, then
                // transitTo(DELETED), and this ENTER shows the toast and removes the fragment.
                Event.ENTER -> {
                    val context = requireContext()
                    showToast(
                        context,
                        context.resources.getString(R.string.people_details_three_point_icon_delete_ok_toast),
                        Handler(Looper.getMainLooper())
                    )
                    finish()
                }
                else -> {}
            }
        }
    }

    private fun transitTo(next: State) {
        // The state must change before ENTER is sent, or the old state's entry action would run
        // again.
        this@PersonDetailDeleteCardFragment.state = next
        onEvent(Event.ENTER)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState == null) {
            transitTo(State.CONFIRMING)
        } else {
            // Restoring only sets the field and fires no ENTER, so the token save, the dialog and
            // the use-case start are not repeated.
            state = savedInstanceState.getSerializable(BUNDLE_KEY_STATE) as State
        }

        // CREATE is a no-op in every state. The subscription below pairs each terminal use-case
        // event with the latest resume signal. combineLatest keeps the last event, so an event
        // that arrives while paused is dropped by the isResumed filter and re-emitted on the next
        // onResume. A success event maps to OK and an error event maps to CANCEL.
        onEvent(Event.CREATE)

        // 終了イベントは画面が再開されている間だけ処理する。
        Observable.combineLatest(
            deleteCardUseCase.toStateSource().filter { it.isTerminated() }.toObservable(),
            resumeSubject.hide(),
        ) { event, _ -> event }
            .filter { isResumed }
            .subscribe { event ->
                when (event) {
                    is UseCase.UseCaseEvent.SuccessEvent<*> -> onEvent(Event.OK)
                    is UseCase.UseCaseEvent.ErrorEvent -> onEvent(Event.CANCEL)
                    is UseCase.UseCaseEvent.CanceledEvent, is UseCase.UseCaseEvent.ExecutedEvent -> {}
                }
            }.autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    override fun onDialogClicked(tag: String?, ticket: Bundle?, which: Int, isChecked: Boolean) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            onEvent(Event.OK)
        } else {
            onEvent(Event.CANCEL)
        }
    }

    override fun onDialogCancelled(tag: String?, ticket: Bundle?) {
        onEvent(Event.CANCEL)
    }

    companion object {
        const val BUNDLE_KEY_STATE = "BUNDLE_KEY_STATE"

        fun show(fragmentManager: FragmentManager) {
            // Adds the fragment with no container and an empty tag, since it has no view and only
            // hosts the dialog flow.
            fragmentManager.beginTransaction().add(PersonDetailDeleteCardFragment(), "").commit()
        }
    }

    /**
     * Initialised during construction, so it exists before onCreate subscribes. A PublishRelay
     * replays nothing, so only onResume calls after that subscription take effect.
     */
    private val resumeSubject = PublishRelay.create<Unit>()

    override fun onResume() {
        super.onResume()
        resumeSubject.accept(Unit)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(BUNDLE_KEY_STATE, state)
    }
}
