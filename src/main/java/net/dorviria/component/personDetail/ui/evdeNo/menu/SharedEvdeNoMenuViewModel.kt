/*
 * Keeps the menu state in a holder backed by the SavedStateHandle and exposes it as a StateFlow.
 * Order-update results go out on a SharedFlow, which the fragment turns into user feedback. Three
 * listener objects receive this instance at construction. setTargetCardMenu selects the main or
 * sub menu and records its target person. The nested Factory is bound to one shown person id
 * through AssistedFactory and passes each new instance its SavedStateHandle.
 */
package net.dorviria.component.personDetail.ui.evdeNo.menu

import app.actionlog2.ActionLogger
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import evdeno.menu.dialog.ConnectionErrorListenerImpl
import evdeno.menu.dialog.MenuDialogListenerImpl
import evdeno.menu.dialog.UpdateOrderConfirmListenerImpl
import evdeno.menu.dialog.UpdateOrderResult
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import net.dorviria.domain.person.PersonId
import app.cardimage.SavedStateProperty
import usecase.GetUpdateSharedCardOrderActionLogParamUseCase
import usecase.teamcollectedcard.UpdateSharedCardOrderUseCase

class SharedEvdeNoMenuViewModel(
    internal val shownPersonId: PersonId,
    internal val updateOrderUseCase: UpdateSharedCardOrderUseCase,
    internal val actionLogParamUseCase: GetUpdateSharedCardOrderActionLogParamUseCase,
    internal val actionLogger: ActionLogger,
    saveStateHandle: SavedStateHandle,
) : ViewModel() {

    /**
     * There is no replay and no extra buffer. An emit suspends until every active collector takes
     * the value, and a value emitted with no collector is dropped.
     */
    internal val eventChannel = MutableSharedFlow<UpdateOrderResult>()
    val events: SharedFlow<UpdateOrderResult> = eventChannel.asSharedFlow()

    /**
     * SharedEvdeNoMenuViewState is Parcelable, which lets it be kept in the SavedStateHandle under
     * this fixed key. The default has no dialog open, no work in progress and no target.
     */
    internal val stateHolder = SavedStateProperty<SharedEvdeNoMenuViewState>(
        handle = saveStateHandle,
        key = "KEY_SHARED_COLLECTED_CARD_MENU_STATE",
        defaultValue = SharedEvdeNoMenuViewState(
            dialog = SharedEvdeNoMenuViewState.Dialog.NONE,
            inProgress = false,
            targetPersonId = null,
        ),
    )
    /**
     * Read-only view of the holder's state. Changes go through stateHolder.update.
     */
    val stateFlow: StateFlow<SharedEvdeNoMenuViewState> = stateHolder.state.asStateFlow()

    /**
     * Declared after eventChannel and stateHolder, so both are already set when `this` is handed to the
     * listeners during construction.
     */
    val connectionErrorListener = ConnectionErrorListenerImpl(this)
    val menuDialogListener = MenuDialogListenerImpl(this)
    val updateOrderConfirmListener = UpdateOrderConfirmListenerImpl(this)

    /**
     * Each instance serves one shown person id, supplied through AssistedFactory.create. The use
     * cases and logger are passed in alongside it.
     */
    class Factory(
        private val shownPersonId: PersonId,
        private val updateSharedEvdeNoOrderUseCase: UpdateSharedCardOrderUseCase,
        private val getUpdateSharedEvdeNoOrderActionLogParamUseCase: GetUpdateSharedCardOrderActionLogParamUseCase,
        private val actionLogger: ActionLogger,
    ) : AbstractSavedStateViewModelFactory() {
        interface AssistedFactory {
            fun create(shownPersonId: PersonId): Factory
        }

        // The key and model class are ignored and this view model is always built, so the
        // unchecked cast holds only when SharedEvdeNoMenuViewModel is requested.
        override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
            return SharedEvdeNoMenuViewModel(
                shownPersonId = shownPersonId,
                saveStateHandle = handle,
                updateOrderUseCase = updateSharedEvdeNoOrderUseCase,
                actionLogParamUseCase = getUpdateSharedEvdeNoOrderActionLogParamUseCase,
                actionLogger = actionLogger,
            ) as T
        }
    }

    /**
     * Copies the current state, replacing any dialog while keeping inProgress. For example,
     * isSetAsMain = true with id P yields dialog SET_AS_MAIN_CARD_MENU and targetPersonId P.
     */
    fun setTargetCardMenu(
        targetPersonId: PersonId,
        isSetAsMain: Boolean,
    ) {
        stateHolder.update(
            stateHolder.state.value.copy(
                dialog = if (isSetAsMain) {
                    SharedEvdeNoMenuViewState.Dialog.SET_AS_MAIN_CARD_MENU
                } else {
                    SharedEvdeNoMenuViewState.Dialog.SET_AS_SUB_CARD_MENU
                },
                targetPersonId = targetPersonId,
            ),
        )
    }
}
