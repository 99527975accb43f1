/*
 * Runs the link-request action sheet for one person as a small state machine. Each MenuEvent is
 * handled according to the current State. transitTo stores a new state and at once fires ENTER, so
 * one event can chain through several states in a single call. Dialogs are shown with this
 * fragment as their target, so button and cancel callbacks come back through onDialogClicked and
 * onDialogCancelled. The send result arrives from the use-case executor's event stream. The state
 * is kept in the instance-state bundle, and reaching FINISH removes the fragment from its parent
 * manager.
 */
package net.dorviria.component.personDetail.ui.detail.actions

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.memo2.PersonLinkRequester
import app.persondetail2.PersonDetailDataSource
import app.persondetail2.PersonDetailFlagSource
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import dagger.android.support.DaggerFragment
import intents.FeatureProvider
import javax.inject.Inject
import linkrequestdialog.ShouldSentLinkRequestDialogShowUseCase as ShouldSentDialogShowUseCase
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component.personDetail.ui.request.comment.EditLinkRequestCommentActivity
import net.dorviria.component.personDetail.ui.request.email.LinkRequestWithEmailActivity
import net.dorviria.domain.person.PersonId
import option.NoneOption
import usecase.UseCase.UseCaseEvent
import usecase.UseCaseExecutor

/**
 * DisposableContainer is delegated to a DisposableGroup, so subscriptions marked with autoDispose
 * are held by the group and released by dispose in onDestroy.
 */
class PersonDetailOpenLinkRequestMenuFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks,
        DisposableContainer by DisposableGroup() {
    companion object {
        private const val SAVE_KEY_STATE = "SAVE_KEY_STATE"
    }

    /**
     * The flow goes from SHOWING_MENU either straight to FINISH (the comment or friends-only
     * paths) or through SENDING and SENT_DIALOG to FINISH.
     */
    enum class State {
        SHOWING_MENU, SENDING, SENT_DIALOG, FINISH
    }

    /**
     * CREATE is fired once per onCreate after the state is set, and ENTER on entering a state; the
     * others come from dialog choices or the send result.
     */
    enum class MenuEvent {
        CREATE, ENTER, COMMENT, SEND, SENT, FINISH
    }

    /**
     * Starts at SHOWING_MENU for a fresh fragment and is overwritten from the bundle on restore.
     */
    private var state = State.SHOWING_MENU

    @Inject lateinit var personId: PersonId
    @Inject lateinit var activityIntentResolver: FeatureProvider
    @Inject lateinit var requestAcceptTypeStore: PersonDetailDataSource
    @Inject lateinit var shouldSentLinkRequestDialogShowUseCase: ShouldSentDialogShowUseCase
    @Inject lateinit var shouldSentLinkRequestDialogShowStore: PersonDetailFlagSource
    @Inject lateinit var sendLinkRequestUseCase: PersonLinkRequester
    @Inject lateinit var useCaseDispatcher: UseCaseExecutor

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A fresh start fires ENTER for SHOWING_MENU, which shows the menu; a restore only reloads
        // the saved state and fires no ENTER, so no new dialog is created.
        when (savedInstanceState) {
            null -> onEvent(MenuEvent.ENTER)

            else -> {
                state = savedInstanceState.getSerializable(SAVE_KEY_STATE) as State
            }
        }
        // CREATE does nothing in SHOWING_MENU and SENT_DIALOG; in SENDING it moves straight to
        // SENT_DIALOG, so a send restored mid-flight is treated as sent without waiting for its
        // result.
        onEvent(MenuEvent.CREATE)

        useCaseDispatcher.events.subscribe { event ->
            if (event.useCase is PersonLinkRequester && (event is UseCaseEvent.SuccessEvent<*> || event is UseCaseEvent.ErrorEvent)) {
                // Only the result ends the send: success shows the sent dialog, an error ends the flow
                // without it. The executed and canceled events come before the result and are skipped.
                onEvent(if (event is UseCaseEvent.SuccessEvent<*>) MenuEvent.SENT else MenuEvent.FINISH)
            }
        }.autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing here stops executor events from reaching the fragment after it is destroyed.
        dispose()
    }

    override fun onDialogClicked(tag: String?, bundle: Bundle?, which: Int, isChecked: Boolean) {
        when (state) {
            // These are indexes into the two-item menu built on ENTER: 0 is the comment item and 1
            // is the send item.
            State.SHOWING_MENU -> when (which) {
                0 -> onEvent(MenuEvent.COMMENT)
                1 -> onEvent(MenuEvent.SEND)
                else -> error("which: $which")
            }

            // A click while in SENDING or FINISH throws, because no dialog of this fragment is
            // open in those states.
            State.SENDING -> error("state: $state")

            State.SENT_DIALOG -> when (which) {
                // The negative button passes false to the should-show use case before finishing;
                // the positive button only finishes.
                DialogInterface.BUTTON_NEGATIVE -> {
                    shouldSentLinkRequestDialogShowUseCase.subscribe(false)
                    onEvent(MenuEvent.FINISH)
                }

                DialogInterface.BUTTON_POSITIVE -> {
                    onEvent(MenuEvent.FINISH)
                }
                else -> error("which: $which")
            }

            State.FINISH -> error("state: $state")
        }
    }

    /**
     * Dismissing any dialog sends FINISH from whatever state is current.
     */
    override fun onDialogCancelled(tag: String?, bundle: Bundle?) {
        onEvent(MenuEvent.FINISH)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putSerializable(SAVE_KEY_STATE, state)
    }

    /**
     * Dispatches on the state first and then on the event; a combination that no branch handles
     * reaches error and throws.
     */
    private fun onEvent(event: MenuEvent) {
        when (state) {
            State.SHOWING_MENU -> when (event) {
                MenuEvent.CREATE -> Unit

                MenuEvent.ENTER -> {
                    // The order of these strings fixes the indexes 0 and 1 that onDialogClicked
                    // reads.
                    val items = intArrayOf(
                            R.string.people_details_card_date_eightuser_exchange_request_action_sheet_comment,
                            R.string.people_details_card_date_eightuser_exchange_request_action_sheet_send
                    ).map { getString(it) }.toTypedArray()
                    // The dialog is cancelable, so backing out reaches onDialogCancelled and
                    // finishes; the target fragment routes clicks back here.
                    AlertDialogFragment.Builder()
                            .apply {
                                cancelable = true
                                this.items = items
                            }
                            .build().apply { setTargetFragment(this@PersonDetailOpenLinkRequestMenuFragment, 0) }
                            .show(parentFragmentManager, "")
                }

                MenuEvent.COMMENT -> {
                    // The comment path hands the person id to the comment screen and finishes at
                    // once, sending nothing from this fragment.
                    val act = requireActivity()
                    act.startActivity(Intent(act, EditLinkRequestCommentActivity::class.java).apply {
                        putExtra("RECEIVE_KEY_PERSON_ID", personId)
                    })
                    transitTo(State.FINISH)
                }

                MenuEvent.SEND -> {
                    // The stored accept type chooses the path: ALLOW_ALL_USERS enters SENDING,
                    // whose ENTER sends the request; ONLY_FRIENDS opens the email screen and
                    // finishes; UNKNOWN throws.
                    when (requestAcceptTypeStore.value) {
                        app.person2.ProfileVisibility.UNKNOWN -> throw IllegalStateException()
                        app.person2.ProfileVisibility.ALLOW_ALL_USERS -> transitTo(State.SENDING)
                        app.person2.ProfileVisibility.ONLY_FRIENDS -> {
                            with(requireActivity()) {
                                startActivity(LinkRequestWithEmailActivity.createIntent(this, personId))
                            }
                            transitTo(State.FINISH)
                        }
                    }
                }

                MenuEvent.FINISH -> transitTo(State.FINISH)

                else -> error("state: $state event: $event")
            }

            State.SENDING -> when (event) {
                // Only reached from onCreate after a restore, as described there.
                MenuEvent.CREATE -> transitTo(State.SENT_DIALOG)

                MenuEvent.ENTER -> {
                    // Sends with reason PERSON_DETAIL and no optional values; the state stays
                    // SENDING until the executor reports success or error.
                    sendLinkRequestUseCase.sendLinkRequest(
                            personId,
                            PersonLinkRequester.LinkReason.PERSON_DETAIL,
                            NoneOption.NONE,
                            NoneOption.NONE,
                            NoneOption.NONE)
                }

                // A full send goes: SEND enters SENDING, a SuccessEvent becomes SENT and enters
                // SENT_DIALOG, the positive button enters FINISH, and its ENTER removes the
                // fragment.
                MenuEvent.SENT -> transitTo(State.SENT_DIALOG)

                MenuEvent.FINISH -> transitTo(State.FINISH)

                else -> error("state: $state event: $event")
            }

            State.SENT_DIALOG -> when (event) {
                MenuEvent.CREATE -> Unit

                MenuEvent.ENTER -> {
                    // When the stored flag is false, the dialog is skipped and the flow finishes
                    // right away, inside the same transitTo chain.
                    if (shouldSentLinkRequestDialogShowStore.value) {
                        AlertDialogFragment.Builder()
                                .apply {
                                    titleId = R.string.people_details_card_date_eightuser_exchange_request_comment_dialog
                                    messageId = R.string.people_details_card_date_eightuser_exchange_request_guide_dialog
                                    positiveTextId = R.string.common_action_ok
                                    negativeTextId = R.string.people_details_card_date_eightuser_exchange_request_hide_dialog
                                }
                                .build().apply { setTargetFragment(this@PersonDetailOpenLinkRequestMenuFragment, 0) }
                                .show(parentFragmentManager, tag)
                    } else {
                        transitTo(State.FINISH)
                    }
                }

                MenuEvent.FINISH -> transitTo(State.FINISH)

                else -> error("state: $state event: $event")
            }

            State.FINISH -> when (event) {
                // Only ENTER is handled in FINISH; any other event reaches error.
                MenuEvent.ENTER -> {
                    finish()
                }

                else -> error("state: $state event: $event")
            }
        }
    }

    /**
     * The state is set before ENTER fires, so the new state's ENTER branch runs and may start a
     * further transition of its own.
     */
    private fun transitTo(state: State) {
        this.state = state
        onEvent(MenuEvent.ENTER)
    }

    /**
     * Ends the flow by removing this fragment from its parent manager in a normal commit.
     */
    private fun finish() {
        parentFragmentManager.beginTransaction()
                .remove(this)
                .commit()
    }
}
