/*
 * Runs the Google OAuth sign-in through AppAuth in a Custom Tab and hands the tokens back to the
 * caller. Each onResume reads an AuthResult saved as JSON in shared preferences. If none is saved,
 * it sends the authorization request. If one is found, it deletes it and finishes with RESULT_OK
 * and the tokens, or with RESULT_CANCELED. A failed placeholder result is saved right after the
 * request starts, so coming back without any new result ends as a cancel rather than a second
 * request.
 */
package net.dorviria.ui.settings.sns

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import net.dorviria.R
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration

import auth.AuthResult

import json.JsonUtils

import preference.SharedKey
import preference.SharedPreference
import preference.jsonParser
import preference.toJson

import util.PreferenceUtils

class GoogleAuthActivity: DaggerAppCompatActivity() {
    @Inject lateinit var sharedPreference: SharedPreference

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * This runs both on first display and on return from the browser, which is why the saved
     * result decides between starting and finishing.
     */
    override fun onResume() {
        super.onResume()
        val preference = sharedPreference
        val json = PreferenceUtils.getString(preference.preferences, SharedKey.SHARED_KEY_GMAIL_AUTH_TOKEN_RESULT.name)
        // No saved JSON means no request has been sent yet.
        val authResult: AuthResult? = if (json != null) {
            JsonUtils.fromJson(json, preference.jsonParser, AuthResult::class.java)
        } else {
            null
        }
        if (authResult == null) {
            sendAuthRequest()
        } else {
            // ログイン履歴をクリア 結果は画面に戻ったタイミングでメモリに持っているから即削除して良い
            PreferenceUtils.remove(sharedPreference.preferences, "SHARED_KEY_GMAIL_AUTH_TOKEN_RESULT")
            // The entry is already removed, so this result is used only once.
            if (authResult.isSuccess) {
                finishWithAuthResult(authResult)
            } else {
                // エラーコールバック
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }

    private fun finishWithAuthResult(authResult: AuthResult) {
        val intent = Intent()
        // GmailUsersActivity reads these keys with requireNotNull, so a successful result with a
        // null field would throw there.
        intent.putExtra("RECEIVE_KEY_ACCESS_TOKEN", authResult.accessToken)
        intent.putExtra("RECEIVE_KEY_REFRESH_TOKEN", authResult.refreshToken)
        intent.putExtra("RECEIVE_KEY_MAIL_ADDRESS", authResult.mailAddress)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Builds an authorization-code request with the four scopes joined by single spaces, opens it
     * in a Custom Tab, and then saves a failure placeholder.
     */
    private fun sendAuthRequest() {
        //認証対象のスコープ一覧
        val scope = listOf(
            getString(R.string.sns_google_auth_scope_profile),
            getString(R.string.sns_google_auth_scope_mail),
            getString(R.string.sns_google_auth_scope_contacts),
            getString(R.string.sns_google_auth_scope_other)).joinToString(" ")
        val auth_end_point = getString(R.string.sns_google_auth_end_point)
        val token_end_point = getString(R.string.sns_google_token_end_point)
        val auth_uri = Uri.parse (auth_end_point)
        val token_uri = Uri.parse (token_end_point)
        // The two null arguments leave the optional endpoints unset.
        val serviceConfig = AuthorizationServiceConfiguration(auth_uri, token_uri, null, null)
        val client_id = ClientSecretUtils.decode(getString(R.string.sns_google_client_id))
        // クライアントIDをドット区切りで逆順にしてリダイレクトURIにする
        val redirect_uri_scheme = client_id.split(".")
            .reversed().joinToString(".") + ""
        // For a client ID of the form x.y.z, the redirect becomes z.y.x.
        val redirect_uri = Uri.parse(redirect_uri_scheme)
        val builder = AuthorizationRequest.Builder(
            serviceConfig,
            client_id,
            "code",
            redirect_uri)
        builder.setScope(scope)
        val request: AuthorizationRequest = builder.build()
        val authService = AuthorizationService(this)

        // The completion PendingIntent opens GoogleAuthResultActivity when the authorization flow
        // returns.
        var intent = Intent(this, GoogleAuthResultActivity::class.java)
        val completion: PendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE)

        val customTabsIntent = authService.createCustomTabsIntentBuilder().build()
        // This call returns once the Custom Tab is launched, so the placeholder below is written
        // while the tab is open.
        authService.performAuthorizationRequest(request, completion, customTabsIntent)
        authService.dispose()

        // 認証結果なしで戻ってきた場合に備えて空の結果を保存しておく
        val authResultJson = sharedPreference.toJson(AuthResult::class.java, AuthResult(null, null, null, false))
        // On return, onResume finds this isSuccess false result and cancels, unless a successful
        // result has replaced it under the key it reads.
        PreferenceUtils.putString(sharedPreference.preferences, "SHARED_KEY_GMAIL_AUTH_TOKEN_RESULT", authResultJson)
    }
}
