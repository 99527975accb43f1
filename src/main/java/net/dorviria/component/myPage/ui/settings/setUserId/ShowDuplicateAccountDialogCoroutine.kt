/*
 * Emits one ShowDuplicateAccountDialog event on the view model's eventChannel and does nothing
 * else.
 */
package net.dorviria.component.myPage.ui.settings.setUserId

// 重複アカウント発見ダイアログ
internal suspend fun SetUserIdViewModel.showDuplicateAccountDialog() {
    eventChannel.emit(SetUserIdEvent.ShowDuplicateAccountDialog)
}
