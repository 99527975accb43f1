/*
 * Emits the suggest-button snack-bar event; it must be called from a coroutine.
 */
package talmerel

import net.dorviria.component.myPage.ui.settings.talmerel.TalmeRelViewModel

internal suspend fun TalmeRelViewModel.showSuggestButtonSnackBar() {
    events.emit(SettingEvent.SHOW_SUGGEST_BUTTON_CLICK_SNACK_BAR)
}
