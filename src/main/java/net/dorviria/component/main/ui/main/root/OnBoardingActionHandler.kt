/*
 * Translates each onboarding step state into what the main state should show: a permission
 * description dialog, a tutorial dialog, no dialog, or the user-id screen once onboarding is
 * finished. Each branch copies the current state, so only dialog and showScreen can change.
 */
package net.dorviria.component.main.ui.main.root

class OnBoardingActionHandler(
    private val viewModel: MainViewModel
) {
    suspend operator fun invoke(event: OnBoardingActionsStateHolder.OnBoardingActionsUiState) {
        viewModel.mainState.apply {
            when (event) {
                // Idle makes no update, so any dialog already showing stays.
                OnBoardingActionsStateHolder.OnBoardingActionsUiState.Idle -> {}
                // NoAction clears the dialog but keeps showScreen as it is.
                OnBoardingActionsStateHolder.OnBoardingActionsUiState.NoAction -> {
                    update(
                        state.value.copy(dialog = null)
                    )
                }
                OnBoardingActionsStateHolder.OnBoardingActionsUiState.TouchPermissionRequired -> {
                    update(
                        state.value.copy(dialog = DialogType.BluetoothPermissionDescription)
                    )
                }

                OnBoardingActionsStateHolder.OnBoardingActionsUiState.NotificationPermissionRequired -> {
                    update(
                        state.value.copy(dialog = DialogType.NotificationPermissionDescription)
                    )
                }

                // AllDone closes the dialog and switches to the user-id screen in one update, so
                // both changes land in the same state value.
                OnBoardingActionsStateHolder.OnBoardingActionsUiState.AllDone -> {
                    update(
                        state.value.copy(
                            dialog = null,
                            showScreen = ScreenType.SetUserId
                        )
                    )
                }

                is OnBoardingActionsStateHolder.OnBoardingActionsUiState.Tutorial -> {
                    // The tutorial dialog carries the event's type, so each Tutorial event shows
                    // the dialog for its own type.
                    update(
                        state.value.copy(
                            dialog = DialogType.EightTutorial(
                                event.type
                            )
                        )
                    )
                }
            }
        }
    }
}
