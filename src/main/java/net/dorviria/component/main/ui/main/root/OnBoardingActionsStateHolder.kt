/*
 * Derives one onboarding action for the main screen by combining user status, tutorial
 * preferences, temporary-user status and two locally written flows into a StateFlow that runs in
 * the caller's scope. Callers steer it by writing tutorialTypeFlow and
 * requireConfirmPermissionState. The assisted factory supplies the scope that both state and
 * finish use.
 */
package net.dorviria.component.main.ui.main.root

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.rx3.asFlow
import user.preferences.TemporaryUserRepository
import app.tutorial2.TutorialPreferences as EightTutorialRepository
import app.util4.toStore
import app.mainroot.OpenNextEightTutorialCoroutine
import app.tutorial.CompleteEightTutorialUseCase
import app.mainroot.EntryPoint
import userstatus.UserStatusStore

/**
 * メイン画面のオンボーディングに関する、ユーザへのアクションを通知するための状態holder。
 */
class OnBoardingActionsStateHolder @AssistedInject constructor(
    @Assisted private val viewModelScope: CoroutineScope,
    userStatusStore: UserStatusStore,
    eightTutorialRepository: EightTutorialRepository,
    temporaryUserRepository: TemporaryUserRepository,
    val completeEightTutorialUseCase: CompleteEightTutorialUseCase
) {
    /**
     * Read only when the tutorial branch wins, so changing it while showTutorial is false leaves
     * state unchanged.
     */
    internal val tutorialTypeFlow = MutableStateFlow(EntryPoint.FIRST)
    /**
     * Both flags default to false. MutableStateFlow ignores a value equal to the current one, so
     * setting an identical copy causes no recomputation.
     */
    internal val requireConfirmPermissionState: MutableStateFlow<RequireConfirmPermissionState> =
        MutableStateFlow(RequireConfirmPermissionState())

    /**
     * The first matching branch wins, so the order is tutorial, then AllDone, then touch, then
     * notification; with showTutorial and temporaryUser both false and both flags true, the result
     * is TouchPermissionRequired. The tutorial source re-reads isNeedToTutorial only on
     * "SHARED_KEY_TUTORIAL" changes and starts with the current value. state holds Idle until all
     * five sources have emitted.
     */
    val state = combine(
        userStatusStore.observe().asFlow()
            .map { it.accountRegistrationNaviVisible }
            .distinctUntilChanged(),
        eightTutorialRepository.eightTutorialSharedPreferenceDataSource.eightSharedPreferences.let { tutorialPreferences ->
            tutorialPreferences.preferences.toStore()
                .filter { it.second == "SHARED_KEY_TUTORIAL" }
                .map { tutorialPreferences.isNeedToTutorial }
                .startWithItem(tutorialPreferences.isNeedToTutorial)
                .asFlow()
        }.distinctUntilChanged(),
        temporaryUserRepository.observe().asFlow().distinctUntilChanged(),
        tutorialTypeFlow,
        requireConfirmPermissionState,
    ) { doneTutorial, showTutorial, temporaryUser, tutorialType, requireConfirmPermissionState ->
        when {
            // チュートリアル項目を優先して表示
            showTutorial -> OnBoardingActionsUiState.Tutorial(tutorialType)
            // 仮登録チュートリアルと本会員登録チュートリアル完了済みの場合は完了通知を表示
            temporaryUser && doneTutorial -> OnBoardingActionsUiState.AllDone
            // タッチの許可確認が必要な場合、許可ダイアログの表示をリクエスト
            requireConfirmPermissionState.touch -> OnBoardingActionsUiState.TouchPermissionRequired
            // Reached only when touch is false, so a notification request waits behind a pending
            // touch request.
            requireConfirmPermissionState.notification -> OnBoardingActionsUiState.NotificationPermissionRequired
            else -> OnBoardingActionsUiState.NoAction
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), OnBoardingActionsUiState.Idle)

    /** Completes the tutorial: the last step's OK ends it. */
    suspend fun finish() = OpenNextEightTutorialCoroutine(this)(viewModelScope)

    @AssistedFactory
    fun interface OnBoardingActionsStateHolderFactory {
        fun create(viewModelScope: CoroutineScope): OnBoardingActionsStateHolder
    }

    /**
     * Idle is only the initial value of state; the combine lambda never returns it.
     */
    sealed interface OnBoardingActionsUiState {
        /** 表示可能なアクションが存在しない */
        object NoAction : OnBoardingActionsUiState
        /** 初期状態 */
        object Idle : OnBoardingActionsUiState
        /** チュートリアルのアクションを表示する */
        data class Tutorial(val type: EntryPoint) : OnBoardingActionsUiState
        /** 完了通知のアクションを表示する */
        object AllDone : OnBoardingActionsUiState
        object TouchPermissionRequired : OnBoardingActionsUiState
        object NotificationPermissionRequired : OnBoardingActionsUiState
    }

    /**
     * These flags matter only after the tutorial and AllDone branches have both failed.
     */
    internal data class RequireConfirmPermissionState(
        val touch: Boolean = false,
        val notification: Boolean = false,
    )
}
