/*
 * Handles an incoming login request by reading the current user status, fetching the requesting
 * client's info and, if sharing is already agreed, creating an auth code at once. Each outcome
 * ends in a single dialog type or a single action sent on actionChannel. On success the callback
 * URL is stored in loginUrl for the login-complete dialog to open. An unagreed client gets the
 * Confirm dialog, and code creation is left to createAuthCodeWhenAgree, which rebuilds the same
 * parameters from the loginInfo state.
 */
package net.dorviria.component.main.ui.prinodor.sp

import accountlink.dialog.DialogType2 as DialogType
import kotlinx.coroutines.flow.first
import net.dorviria.domain.prinodor.CreateAuthParameter
import net.dorviria.domain.prinodor.PrinoDorInfo

suspend fun AccountLinkForSpViewModel.fetchLoginInfo(loginInfo: PrinoDorInfo.ForSp) {
    // Loading starts before the first suspension so the indicator covers the status read and both
    // network calls, and the finally block clears it on every early return.
    loadingState.value = true
    try {
        // ログイン（認可）
        val userStatus = userStatusRepository.observeUserStatus().first()

        // 一時ユーザーもしくは名刺ホルダーを持っていないユーザの場合、エラーダイアログを表示
        if (userStatus.isTemporaryUser || !userStatus.firstMyCardEntryStatus.isAuthorized()) {
            dialogTypeState.update(DialogType.NotAuthorizedError.ordinal)
            return
        }

        // クライアント情報を取得
        val clientInfoResult = prinoDorRepository.getClientInfo(loginInfo.clientId)
        // A failed client lookup finishes the screen with an error rather than showing a dialog.
        if (clientInfoResult.isFailure) {
            actionChannel.send(
                // クライアント情報の取得に失敗した場合、エラーダイアログを表示
                AccountLinkForSpAction.FinishAndShowNetworkError
            )
            return
        }

        // getOrThrow cannot throw here because the failure case already returned.
        val clientInfo = clientInfoResult.getOrThrow()

        // The name is set before the agreed check, so it is in place on both the Confirm path and
        // the auth code path.
        clientNameState.update(clientInfo.clientName)

        // クライアントへの顧客情報の共有に同意していない場合、共有確認ダイアログを表示
        if (!clientInfo.agreed) {
            dialogTypeState.update(DialogType.Confirm.ordinal)
            return
        }
        // 同意済の場合、Auth Code を生成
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
        // deviceId is null here, as on the agree path.
        val createAuthCodeResult = prinoDorRepository.createAuthCode(authParameter)
        if (createAuthCodeResult.isFailure) {
            actionChannel.send(
                // Auth Code の生成に失敗した場合、エラーダイアログを表示
                AccountLinkForSpAction.FinishAndShowNetworkError
            )
        } else {
            // Auth Code 生成に成功したらダイアログを表示
            dialogTypeState.update(DialogType.LoginComplete.ordinal)
            // The login-complete callback reads the callback URL from loginUrl.
            loginUrl = createAuthCodeResult.getOrThrow().callbackUrl
        }
    } finally {
        loadingState.value = false
    }
}
