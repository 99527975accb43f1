/*
 * Opens the callback URL held in loginUrl by sending FinishAndOpenUrl.
 */
package net.dorviria.component.main.ui.prinodor.sp

/**
 * 連携完了ダイアログの押下処理
 */
suspend fun AccountLinkForSpViewModel.linkCompleteDialogCallbacks(){
    val url = loginUrl
    actionChannel.send(
        AccountLinkForSpAction.FinishAndOpenUrl(url = url)
    )
}
