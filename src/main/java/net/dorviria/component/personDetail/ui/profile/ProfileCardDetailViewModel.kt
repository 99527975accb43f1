/*
 * Runs a one-time startup load for a profile card detail screen and reports failures as network
 * errors. The Factory gets a person id and a load flag from Dagger assisted injection and builds
 * the view model with its use cases. When the flag is set, init first loads the shared collected
 * cards for the person. It then picks the main card's person id, or falls back to the given id,
 * and loads a list for that id. Only errors leave this class, through state; successful results
 * are not kept here.
 */
package net.dorviria.component.personDetail.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.profile2.NetworkErrorType
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import net.dorviria.domain.person.PersonId
import brarotec.LoadRalriNexListUseCase
import usecase.teamcollectedcard.GetMainCardPersonIdUseCase
import usecase.teamcollectedcard.LoadSharedCollectedCardsUseCase

internal class ProfileCardDetailViewModel(
    private val eightUserPersonId: PersonId,
    loadOnInit: Boolean,
    private val loadSharedCollectedCardsUseCase: LoadSharedCollectedCardsUseCase,
    private val loadRalriNexListUseCase: LoadRalriNexListUseCase,
    private val getMainCardPersonIdUseCase: GetMainCardPersonIdUseCase,
) : ViewModel() {

    /**
     * Default MutableSharedFlow has no replay and no buffer: an error emitted while nothing
     * collects is lost, and with collectors emit suspends until each receives it.
     */
    private val errors: MutableSharedFlow<NetworkErrorType> = MutableSharedFlow()

    // ユースケースのエラーを通知する
    val state: SharedFlow<NetworkErrorType> =
        errors.asSharedFlow()

    class Factory @AssistedInject constructor(
        @Assisted private val eightUserPersonId: PersonId,
        @Assisted private val loadOnInit: Boolean,
        private val loadSharedCollectedCardsUseCase: LoadSharedCollectedCardsUseCase,
        private val loadRalriNexListUseCase: LoadRalriNexListUseCase,
        private val getMainCardPersonIdUseCase: GetMainCardPersonIdUseCase,
    ) : ViewModelProvider.Factory {
        // modelClass is ignored and the cast to T is unchecked, so this factory always builds this
        // one view model type.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ProfileCardDetailViewModel(
                eightUserPersonId = eightUserPersonId,
                loadOnInit = loadOnInit,
                loadSharedCollectedCardsUseCase = loadSharedCollectedCardsUseCase,
                loadRalriNexListUseCase = loadRalriNexListUseCase,
                getMainCardPersonIdUseCase = getMainCardPersonIdUseCase,
            ) as T

        @dagger.assisted.AssistedFactory
        internal interface AssistedFactory {
            /**
             * Callers pass only the person id and the load flag; Dagger supplies the three use
             * cases.
             */
            fun create(personId: PersonId, loadOnInit: Boolean): Factory
        }
    }

    init {
        if (loadOnInit) {
            viewModelScope.launch {
                // 対象ユーザを含むチーム名刺集約を取得
                val loadSharedCollectedCardsResult = loadSharedCollectedCardsUseCase.execute(eightUserPersonId)
                loadSharedCollectedCardsResult.exceptionOrNull()
                    ?.let {
                        // A failed first load ends the coroutine, so the second load never runs
                        // after it.
                        errors.emit(NetworkErrorType.NETWORK_ERROR)
                        return@launch
                    }
                // A success holding null also ends the coroutine, but without emitting an error.
                val loadSharedCollectedCards = loadSharedCollectedCardsResult.getOrNull() ?: return@launch
                // Example: cards [A(isMain=false), B(isMain=true)] give B's personId; with no main
                // card the result is null and the given id is used instead.
                val mainCardPersonId = runCatching {
                    loadSharedCollectedCards.firstOrNull { card -> card.isMain }?.personId
                }.getOrNull()

                // 以下からMemo処理をmainCardに切り替え
                val targetPersonId = mainCardPersonId ?: eightUserPersonId
                val memoListResult = loadRalriNexListUseCase.execute(
                    personId = targetPersonId,
                    flag = true,
                )
                // Only the failure is used; on success the result is dropped here.
                memoListResult.exceptionOrNull()?.let {
                    errors.emit(NetworkErrorType.NETWORK_ERROR)
                }
            }
        }
    }
}
