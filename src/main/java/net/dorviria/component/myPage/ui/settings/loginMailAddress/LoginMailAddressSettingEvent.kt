package net.dorviria.component.myPage.ui.settings.loginMailAddress

/**
 * The activity's when handles each subclass; add a branch there for new ones.
 * One-shot events the view model emits through its event channel, not held as state.
 */
sealed class LoginMailAddressSettingEvent {
  /** 終了イベント */
  object FinishEvent : LoginMailAddressSettingEvent()

  /** パスワード入力時の通信エラーのイベント */
  object ShowNetworkErrorToastEvent : LoginMailAddressSettingEvent()

}
