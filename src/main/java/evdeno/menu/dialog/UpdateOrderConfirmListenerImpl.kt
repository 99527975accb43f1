/*
 * Drives the update-order confirm dialog. Dismissal emits DISMISS_UPDATE_ORDER and then clears the
 * dialog. The positive button works out main or sub from the dialog currently shown. onOkClicked
 * marks progress, builds an action log and calls the update-order use case. On success it emits
 * SUCCESS_UPDATE_ORDER, clears the dialog and logs. If either use case returns a failed Result,
 * the ERROR dialog is shown.
 */
package evdeno.menu.dialog

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuViewModel
import net.dorviria.component.personDetail.ui.evdeNo.menu.SharedEvdeNoMenuViewState

class UpdateOrderConfirmListenerImpl(private val viewModel: SharedEvdeNoMenuViewModel) : UpdateOrderConfirmListener {


    override fun onDismissRequest() {
        viewModel.viewModelScope.launch {
            viewModel.eventChannel.emit(
                UpdateOrderResult.DISMISS_UPDATE_ORDER
            )
            viewModel.stateHolder.update(viewModel.stateHolder.state.value.copy(
                dialog = SharedEvdeNoMenuViewState.Dialog.NONE,
                inProgress = false
            ))
        }
    }

    /** The confirm dialog on screen tells whether the card becomes the main card. */
    override fun onTapPositiveButton() {
        // Any other dialog value, including the sub-card confirm or NONE, yields false.
        onOkClicked(viewModel.stateFlow.value.dialog == SharedEvdeNoMenuViewState.Dialog.SET_AS_MAIN_CARD_UPDATE_ORDER_CONFIRM)
    }

    fun onOkClicked(isSetAsMyCard: Boolean) {
        viewModel.viewModelScope.launch {
            try {
                // The finally block clears this flag even when return@launch, a cancellation or a
                // requireNotNull exception ends the coroutine.
                viewModel.stateHolder.update(
                    viewModel.stateHolder.state.value.copy(inProgress = true)
                )

                val myPersonId = viewModel.shownPersonId
                // For the main card, the sub id is targetPersonId, and null throws
                // IllegalArgumentException. For the sub card, it is shownPersonId. Example: shown
                // A, target B gives (A, B, true) or (A, A, false).
                val subPersonId = if (isSetAsMyCard) {
                    requireNotNull(viewModel.stateFlow.value.targetPersonId)
                } else {
                    myPersonId
                }

                val actionLog = viewModel.actionLogParamUseCase
                    .createActionLog(myPersonId, subPersonId, isSetAsMyCard)
                    .onFailure {
                        // On failure this shows ERROR and return@launch skips the update, so
                        // getOrThrow only runs on success.
                        viewModel.stateHolder.state.value.copy(
                            // 処理中を取り消し
                            inProgress = false,
                            dialog = SharedEvdeNoMenuViewState.Dialog.ERROR
                        )
                            .also { state ->
                                viewModel.stateHolder.update(state)
                            }
                        return@launch
                    }
                    .getOrThrow()

                // This is read separately from subPersonId, so the sub-card path also throws if it
                // is null.
                val targetPersonId = requireNotNull(viewModel.stateFlow.value.targetPersonId)

                val result = viewModel.updateOrderUseCase
                    .updateOrder(viewModel.shownPersonId, targetPersonId, isSetAsMyCard)

                // Progress is cleared before the result is examined, so both branches start with
                // inProgress false.
                viewModel.stateHolder.update(viewModel.stateHolder.state.value.copy(
                    inProgress = false
                ))
                // On failure, no event is emitted and the action log is not sent.
                result.onFailure {
                    viewModel.stateHolder.update(viewModel.stateHolder.state.value.copy(
                        dialog = SharedEvdeNoMenuViewState.Dialog.ERROR
                    ))
                }.onSuccess {
                    viewModel.eventChannel.emit(
                        UpdateOrderResult.SUCCESS_UPDATE_ORDER
                    )
                    viewModel.stateHolder.update(viewModel.stateHolder.state.value.copy(
                        dialog = SharedEvdeNoMenuViewState.Dialog.NONE,
                        inProgress = false
                    ))
                    // Logged only after a successful update, using the log built before that
                    // update.
                    viewModel.actionLogger.log(actionLog)
                }
            } finally {
                // This covers exits through return@launch or an exception. On the other paths,
                // inProgress is already false.
                viewModel.stateHolder.update(viewModel.stateHolder.state.value.copy(
                    inProgress = false
                ))
            }
        }
    }
}
