package net.dorviria.component.main.ui.prinodor.sp

import accountlink.dialog.DialogType2 as DialogType
import net.dorviria.domain.prinodor.CreateAuthParameter

/**
 * 「同意する」押下時 のリクエストを実施.
 */
suspend fun AccountLinkForSpViewModel.createAuthCodeWhenAgree() {
    // The finally block clears loading even when the request or the send throws.
    loadingState.value = true
    try {
        // Throws if no login info is held.
        val loginInfo = requireNotNull(loginInfo.value)
        val authParameter = CreateAuthParameter(
            responseType = loginInfo.responseType,
            clientId = loginInfo.clientId,
            state = loginInfo.state,
            callbackUrl = loginInfo.callbackUrl,
            codeChallenge = loginInfo.codeChallenge,
            codeChallengeMethod = loginInfo.codeChallengeMethod,
            returnUrl = loginInfo.returnUrl,
            deviceId = null,
        )
        val createAuthCodeResult = prinoDorRepository.createAuthCode(authParameter)
            .onSuccess {
                dialogTypeState.update(DialogType.LinkComplete.ordinal)
                // The link-complete callback reads the callback URL from loginUrl.
                loginUrl = it.callbackUrl
            }
        if (createAuthCodeResult.isFailure) {
            actionChannel.send(AccountLinkForSpAction.ShowNetworkError)
        }
    } finally {
        loadingState.value = false
    }
}
