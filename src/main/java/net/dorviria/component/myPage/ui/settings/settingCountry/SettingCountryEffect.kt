/*
 * These are the one-time effects the country settings screen reacts to: an error, an error
 * followed by closing, or closing.
 */
package net.dorviria.component.myPage.ui.settings.settingCountry

sealed interface SettingCountryEffect {
    data object ShowError : SettingCountryEffect
    data object ShowErrorAndFinish : SettingCountryEffect
    data object Finish : SettingCountryEffect
}
