/*
 * Runs the menu flow for choosing which profile card is shown as the main card, as a small state
 * machine held in a MutableStateFlow of MenuStep. The starting step comes from the card kind: a
 * menu step, then a confirm step, then an in-progress step while the order update runs, ending in
 * completion, a network error or a cancel. Each step is mapped to a ProfileMainCardMenuViewState
 * for the UI. One-off UpdateOrderAction results go out through a separate shared flow. The UI
 * drives the transitions through the callback objects.
 */
package net.dorviria.component.personDetail.ui.profile.maincardmenu

import app.actionlog2.ActionLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import net.dorviria.domain.person.PersonId
import app.ui.profilecard.ProfileMainCardMenuCallbacks
import app.ui.profilecard.UpdateOrderAction
import app.ui.profilecard.UpdateOrderConnectionErrorDialogCallbacks
import sharedcollectedcard.GetUpdateSharedEvdeNoOrderActionLogParamUseCase
import usecase.teamcollectedcard.UpdateSharedCardOrderUseCase

class ProfileMainCardMenuViewModel(
    private val personId: PersonId,
    private val targetPersonId: PersonId,
    cardKind: ProfileMainCardMenuFragment.Companion.CardKind,
    private val updateSharedEvdeNoOrderUseCase: UpdateSharedCardOrderUseCase,
    private val getUpdateSharedEvdeNoOrderActionLogParamUseCase: GetUpdateSharedEvdeNoOrderActionLogParamUseCase,
    private val actionLogger: ActionLogger
) : ViewModel() {
    /**
     * Builds the view model from values fixed at construction, so the three per-screen values
     * reach its constructor.
     */
    internal class Factory(
        private val personId: PersonId,
        private val targetPersonId: PersonId,
        private val cardKind: ProfileMainCardMenuFragment.Companion.CardKind,
        private val updateSharedEvdeNoOrderUseCase: UpdateSharedCardOrderUseCase,
        private val getUpdateSharedEvdeNoOrderActionLogParamUseCase: GetUpdateSharedEvdeNoOrderActionLogParamUseCase,
        private val actionLogger: ActionLogger
    ) : ViewModelProvider.Factory {
        /**
         * Creates a Factory from the three per-screen values; the use cases and the logger come
         * from whoever implements this interface.
         */
        fun interface AssistedFactory {
            fun createFactory(
                personId: PersonId,
                targetPersonId: PersonId,
                cardKind: ProfileMainCardMenuFragment.Companion.CardKind
            ): Factory
        }

        /**
         * Ignores modelClass and always returns this view model, so the unchecked cast only holds
         * when it is requested for this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ProfileMainCardMenuViewModel(
                personId = personId,
                targetPersonId = targetPersonId,
                cardKind = cardKind,
                updateSharedEvdeNoOrderUseCase = updateSharedEvdeNoOrderUseCase,
                getUpdateSharedEvdeNoOrderActionLogParamUseCase = getUpdateSharedEvdeNoOrderActionLogParamUseCase,
                actionLogger = actionLogger
            ) as T
        }
    }

    /**
     * INIT is used only as the initial value of uiState and is never assigned to viewStateFlow
     * here.
     */
    internal enum class MenuStep {
        INIT,
        SET_FRIEND_CARD_AS_SUB_CARD_MENU,
        SET_PRIMARY_CARD_AS_MAIN_CARD_MENU,
        SET_FRIEND_CARD_AS_SUB_CARD_UPDATE_ORDER_CONFIRM,
        SET_PRIMARY_CARD_AS_MAIN_CARD_MENU_UPDATE_ORDER_CONFIRM,
        SET_FRIEND_CARD_AS_SUB_CARD_UPDATE_ORDER_IN_PROGRESS,
        SET_PRIMARY_CARD_AS_MAIN_CARD_MENU_UPDATE_ORDER_IN_PROGRESS,
        NETWORK_ERROR,
        COMPLETE_UPDATE_ORDER,
        CANCEL;

        /**
         * Both in-progress steps hide any dialog and set inProgress. INIT, COMPLETE_UPDATE_ORDER
         * and CANCEL all map to the same empty state.
         */
        fun toViewState() = when (this) {
            INIT -> ProfileMainCardMenuViewState(dialog = null, inProgress = false)
            SET_FRIEND_CARD_AS_SUB_CARD_MENU -> ProfileMainCardMenuViewState(dialog = ProfileMainCardMenuViewState.Dialog2.SET_FRIEND_CARD_AS_SUB_CARD_MENU, inProgress = false)
            SET_PRIMARY_CARD_AS_MAIN_CARD_MENU -> ProfileMainCardMenuViewState(dialog = ProfileMainCardMenuViewState.Dialog2.SET_PRIMARY_CARD_AS_MAIN_CARD_MENU, inProgress = false)
            SET_FRIEND_CARD_AS_SUB_CARD_UPDATE_ORDER_CONFIRM -> ProfileMainCardMenuViewState(dialog = ProfileMainCardMenuViewState.Dialog2.SET_FRIEND_CARD_AS_SUB_CARD_UPDATE_ORDER_CONFIRM, inProgress = false)
            SET_PRIMARY_CARD_AS_MAIN_CARD_MENU_UPDATE_ORDER_CONFIRM -> ProfileMainCardMenuViewState(dialog = ProfileMainCardMenuViewState.Dialog2.SET_PRIMARY_CARD_AS_MAIN_CARD_MENU_UPDATE_ORDER_CONFIRM, inProgress = false)
            SET_FRIEND_CARD_AS_SUB_CARD_UPDATE_ORDER_IN_PROGRESS -> ProfileMainCardMenuViewState(dialog = null, inProgress = true)
            SET_PRIMARY_CARD_AS_MAIN_CARD_MENU_UPDATE_ORDER_IN_PROGRESS -> ProfileMainCardMenuViewState(dialog = null, inProgress = true)
            NETWORK_ERROR -> ProfileMainCardMenuViewState(dialog = ProfileMainCardMenuViewState.Dialog2.NETWORK_ERROR, false)
            COMPLETE_UPDATE_ORDER -> ProfileMainCardMenuViewState(dialog = null, inProgress = false)
            CANCEL -> ProfileMainCardMenuViewState(dialog = null, inProgress = false)
        }
    }

    /**
     * With MAIN_FRIEND_CARD the flow starts at the friend-as-sub-card menu; any other kind starts
     * at the primary-as-main-card menu.
     */
    internal val viewStateFlow = MutableStateFlow(
        if (cardKind == ProfileMainCardMenuFragment.Companion.CardKind.MAIN_FRIEND_CARD) {
            MenuStep.SET_FRIEND_CARD_AS_SUB_CARD_MENU
        } else {
            MenuStep.SET_PRIMARY_CARD_AS_MAIN_CARD_MENU
        }
    )

    /**
     * Collected eagerly in viewModelScope, so the starting menu step replaces the INIT placeholder
     * as soon as the mapping runs.
     */
    val uiState = viewStateFlow
        .map { it.toViewState() }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = MenuStep.INIT.toViewState()
        )

    /**
     * Has no replay or buffer, so an event emitted while nothing is collecting is dropped.
     */
    internal val eventFlow = MutableSharedFlow<UpdateOrderAction>()
    val events = eventFlow.asSharedFlow()

    /**
     * Dismissing the error dialog ends the flow the same way as back. The state is set to CANCEL
     * right away, without waiting for the launched emit.
     */
    val updateOrderConnectionErrorDialogCallbacks = UpdateOrderConnectionErrorDialogCallbacks {
        viewModelScope.launch {
            eventFlow.emit(UpdateOrderAction.DISMISS_UPDATE_ORDER)
        }
        viewStateFlow.value = MenuStep.CANCEL
    }

    /**
     * Each callback is passed under its parameter name: a menu tap shows the confirm step, a
     * confirm tap starts the order update.
     */
    internal val profileMainCardMenuCallbacks = ProfileMainCardMenuCallbacks(
        onClickSetFriendCardAsSubCardConfirm = {
            viewStateFlow.value = MenuStep.SET_FRIEND_CARD_AS_SUB_CARD_UPDATE_ORDER_IN_PROGRESS
            updateSharedEvdeNoOrder(isMainCard = false)
        },
        onClickSetFriendCardAsSubCardMenu = {
            viewStateFlow.value = MenuStep.SET_FRIEND_CARD_AS_SUB_CARD_UPDATE_ORDER_CONFIRM
        },
        onClickSetProfileCardAsMainCardConfirm = {
            viewStateFlow.value = MenuStep.SET_PRIMARY_CARD_AS_MAIN_CARD_MENU_UPDATE_ORDER_IN_PROGRESS
            updateSharedEvdeNoOrder(isMainCard = true)
        },
        onClickSetProfileCardAsMainCardMenu = {
            viewStateFlow.value = MenuStep.SET_PRIMARY_CARD_AS_MAIN_CARD_MENU_UPDATE_ORDER_CONFIRM
        },
        onClickBack = {
            viewModelScope.launch {
                // Back emits the same dismiss event as the error dialog and then cancels the menu.
                eventFlow.emit(UpdateOrderAction.DISMISS_UPDATE_ORDER)
            }
            viewStateFlow.value = MenuStep.CANCEL
        }
    )

    /**
     * Fetches the action-log parameter first and updates the order only if that fetch succeeds, so
     * the log entry is written only after a successful update. Either failure ends in
     * NETWORK_ERROR, with no event emitted.
     */
    internal fun updateSharedEvdeNoOrder(isMainCard: Boolean) {
        viewModelScope.launch {
            // For the main-card case both ids are the viewer's own; otherwise the second id is the
            // target person.
            val getLogParamResult = getUpdateSharedEvdeNoOrderActionLogParamUseCase(
                viewerId = personId,
                personId = if (isMainCard) personId else targetPersonId,
                isMainCard = isMainCard
            )
            // Returning here means the order update is never sent when the log parameter cannot be
            // obtained.
            if (getLogParamResult.isFailure) {
                viewStateFlow.update { MenuStep.NETWORK_ERROR }
                return@launch
            }

            // Cannot throw, because the failure case returned above.
            val pendingOrder = getLogParamResult.getOrThrow()

            // The own card is moved when it becomes the main card, otherwise the target's card
            val targetCardId = if (isMainCard) personId else targetPersonId
            // On success the state is set before the event is emitted. The emit suspends until any
            // collectors have received it, and only then is the log parameter fetched earlier sent
            // to the logger.
            updateSharedEvdeNoOrderUseCase.updateOrder(
                viewerId = personId,
                targetId = targetCardId,
                isMainCard = isMainCard
            ).fold(
                onSuccess = {
                    viewStateFlow.update { MenuStep.COMPLETE_UPDATE_ORDER }
                    eventFlow.emit(UpdateOrderAction.COMPLETE_UPDATE_ORDER)
                    actionLogger.logEventObject(pendingOrder)
                },
                onFailure = {
                    viewStateFlow.update { MenuStep.NETWORK_ERROR }
                }
            )
        }
    }
}
