package net.dorviria.component.myPage.ui.settings.loginMailAddress

/**
 * One-shot events the view model emits through its event channel, not held as state.
 */
sealed interface LoginMailAddressSettingEvent {
    /** 終了イベント */
    data object Finish: LoginMailAddressSettingEvent
    /** パスワード入力時の通信エラーのイベント */
    data object ShowNetworkErrorToast: LoginMailAddressSettingEvent
}
