/*
 * Supplies access tokens for the app's account type to the Android account framework. addAccount
 * refuses when an account of that type already exists, and otherwise returns an intent that opens
 * a login screen. getAuthToken treats the account password as a refresh token. It exchanges that
 * token through the refresh use case on the calling thread and writes the new refresh token back
 * as the password. Every other callback returns null.
 */
package auth2

import android.accounts.AbstractAccountAuthenticator
import android.accounts.Account
import android.accounts.AccountAuthenticatorResponse
import android.accounts.AccountManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.cardimage.NetworkStatus
import app.environment.EnvironmentConfiguration
import kotlinx.coroutines.runBlocking
import net.dorviria.R
import oauth.refresh.RefreshOAuthTokenUseCase

/**
 * リフレッシュトークンを用いてOAuthTokenの再取得を行う.
 */
class AccountAuthenticatorProvider(
    private val context: Context,
    private val environmentConfiguration: EnvironmentConfiguration,
    private val refreshOAuthTokenUseCase: RefreshOAuthTokenUseCase,
) : AbstractAccountAuthenticator(context) {

    override fun addAccount(
        response: AccountAuthenticatorResponse,
        accountType: String,
        authTokenType: String,
        requiredFeatures: Array<out String?>,
        options: Bundle
    ): Bundle {
        val reply = Bundle()

        // The lookup uses the type from resources, not the accountType argument, so any existing
        // account of this type blocks the request.
        val accounts =
            AccountManager.get(context).getAccountsByType(context.getString(R.string.account_type))
        if (accounts.isNotEmpty()) {
            // Returning an error bundle rather than throwing lets AccountManager pass the code and
            // message on to the caller.
            reply.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_REMOTE_EXCEPTION)
            reply.putString(AccountManager.KEY_ERROR_MESSAGE, context.getString(R.string.v8_login_account_exists))
            return reply
        }

        // 新規アカウントを追加するための画面を起動する
        reply.putParcelable(AccountManager.KEY_INTENT, Intent().apply {
            action = "net.dorviria.account.LOGIN"
            // The response travels with the intent so that the login screen can report its result
            // to whoever is waiting on this request.
            putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response)
        })
        return reply
    }

    override fun editProperties(response: AccountAuthenticatorResponse, accountType: String): Bundle? {
        return null
    }

    override fun getAuthToken(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle {
        val reply = Bundle()

        // オフライン時はネットワークエラーを返す
        if (NetworkStatus.isOffline(context)) {
            reply.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_NETWORK_ERROR)
            reply.putString(
                AccountManager.KEY_ERROR_MESSAGE,
                context.getString(R.string.v8_eight_account_authenticator_offline)
            )
            return reply
        }

        val accountManager = AccountManager.get(context)
        // The password slot holds the refresh token, not a user password. With no token there is
        // nothing to exchange, so the request ends as cancelled with no message.
        val refreshToken = accountManager.getPassword(account)
        if (refreshToken == null) {
            reply.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_CANCELED)
            return reply
        }

        // runBlocking holds the calling thread until the use case finishes. getOrNull turns a
        // failed result into null, and a caught Error also becomes null.
        val refreshResult = runBlocking {
            try {
                refreshOAuthTokenUseCase.execute(
                    refreshToken = refreshToken,
                    clientId = environmentConfiguration.oAuthId,
                    secret = environmentConfiguration.oAuthKey
                ).getOrNull()
            } catch (e: Error) {
                // 失敗時はネットワークエラー扱いとする
                null
            }
        }

        // Every refresh failure is reported with the same code and message as the offline case, so
        // callers cannot tell them apart.
        if (refreshResult == null) {
            reply.putInt(AccountManager.KEY_ERROR_CODE, AccountManager.ERROR_CODE_NETWORK_ERROR)
            reply.putString(
                AccountManager.KEY_ERROR_MESSAGE,
                context.getString(R.string.v8_eight_account_authenticator_offline)
            )
            return reply
        }

        reply.putString(AccountManager.KEY_ACCOUNT_NAME, account.name)
        // The account type in the reply comes from resources, not from the account object.
        reply.putString(AccountManager.KEY_ACCOUNT_TYPE, context.getString(R.string.account_type))
        reply.putString(AccountManager.KEY_AUTHTOKEN, refreshResult.accessToken)

        // The stored refresh token is replaced with the one returned by the refresh. For example,
        // if the refresh returns access token A and refresh token R2, the caller receives A, and
        // the next call exchanges R2.
        accountManager.setPassword(account, refreshResult.refreshToken)

        return reply
    }

    override fun confirmCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        options: Bundle
    ): Bundle? {
        return null
    }

    override fun getAuthTokenLabel(authTokenType: String): String? {
        return null
    }

    override fun hasFeatures(
        response: AccountAuthenticatorResponse,
        account: Account,
        features: Array<out String?>
    ): Bundle? {
        return null
    }

    override fun updateCredentials(
        response: AccountAuthenticatorResponse,
        account: Account,
        authTokenType: String,
        options: Bundle
    ): Bundle? {
        return null
    }
}
