package net.dorviria.component.main.ui.main.root

import app.mainroot.AppUpdateState

/** Moves the main state on when the in-app update has finished downloading: the restart dialog is then due. */
class MainStateMachine {
    fun reduce(state: MainState): MainState = state.copy(appUpdateState = AppUpdateState.DOWNLOAD_COMPLETED)
}
