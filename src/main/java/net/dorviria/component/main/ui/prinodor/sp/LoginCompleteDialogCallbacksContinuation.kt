/*
 * Sends FinishAndOpenUrl with the callback URL that fetchLoginInfo stored.
 */
package net.dorviria.component.main.ui.prinodor.sp

suspend fun AccountLinkForSpViewModel.loginCompleteDialogCallbacks(){
    val url = loginUrl
    actionChannel.send(
        AccountLinkForSpAction.FinishAndOpenUrl(url = url)
    )
}
