/*
 * Suspends while emitting OPEN_NFC_SETTING on the view model's events.
 */
package net.dorviria.component.myPage.ui.settings.talmerel

import talmerel.SettingEvent

internal suspend fun onClickOkCoroutine(
    viewModel: TalmeRelViewModel,
) {
    viewModel.events.emit(SettingEvent.OPEN_NFC_SETTING)
}
