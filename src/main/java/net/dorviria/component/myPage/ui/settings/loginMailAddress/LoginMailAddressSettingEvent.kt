package net.dorviria.component.myPage.ui.settings.loginMailAddress

/**
 * The activity's when handles each subclass; add a branch there for new ones.
 */
sealed class LoginMailAddressSettingEvent {
  object FinishEvent : LoginMailAddressSettingEvent()

  object ShowNetworkErrorToastEvent : LoginMailAddressSettingEvent()

}
