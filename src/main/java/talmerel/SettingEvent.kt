/*
 * Events emitted on TalmeRelViewModel.events; internal, so visible only within this module.
 */
package talmerel

internal enum class SettingEvent {
    FINISH,
    SHOW_SUGGEST_BUTTON_CLICK_SNACK_BAR,
    OPEN_NFC_SETTING,
}
