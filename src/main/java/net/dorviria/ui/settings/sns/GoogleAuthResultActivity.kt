/*
 * Finishes a Google OAuth sign-in with no visible screen. On creation it reads the authorization
 * response from the launching intent into a local AuthState, then exchanges the authorization code
 * for tokens. Once both an access token and an ID token arrive, it fetches the user's profile on
 * an IO thread to get the email address. It stores the tokens and email in shared preferences
 * before finishing. Every failure path just finishes without storing anything.
 */
package net.dorviria.ui.settings.sns

import android.os.Bundle
import android.text.TextUtils
import com.fasterxml.jackson.databind.JsonNode
import dagger.android.support.DaggerAppCompatActivity
import preference.SharedPreference as AppSharedPreference
import preference.toJson
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import javax.inject.Inject
import lw.GoogleUserInfoApi
import app.api.ApiBuilder as Provider
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.R
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.Preconditions
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import io.reactivex.rxjava3.internal.functions.Functions
import org.json.JSONException
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import auth.AuthResult
import json.JsonUtils
import util.PreferenceUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 *  OAuth2 による Gmail 連携認証の結果を受け取る画面.
 *  画面を持たず先頭でトークン取得を開始するだけの機能のみを持たせる.
 */
class GoogleAuthResultActivity : DaggerAppCompatActivity() {
    @Inject
    lateinit var googleUserInfoApiProvider: Provider<GoogleUserInfoApi>
    @Inject
    lateinit var sharedPreference: AppSharedPreference

    /**
     * Created empty for each instance and never restored from savedInstanceState, so only the
     * current intent's extras fill it.
     */
    private val authState: AuthState = AuthState()
    /**
     * Built lazily on first access. If no token request was made, the dispose call in onDestroy
     * creates it just to dispose it.
     */
    private val authService: AuthorizationService by lazy { AuthorizationService(this) }

    /**
     * Hands the result back through shared preferences rather than an activity result. The stored
     * AuthResult always carries true as its last argument.
     */
    private fun finishWithResult(accessToken: String, idToken: String, email: String) {
        val sharedPreference = sharedPreference
        val json = sharedPreference.toJson(AuthResult::class.java, AuthResult(accessToken, idToken, email, true))
        PreferenceUtils.putString(sharedPreference.preferences, "SHARED_KEY_GMAIL_AUTH_TOKEN_RESULT", json)
        finish()
    }

    /**
     * 認可レスポンスを Intent から受け取り認証状態に反映する。
     */
    private fun receiveAuthorizationResponse() {
        val dataIntent = intent
        Preconditions.checkNotNull(dataIntent, "dataIntent must not be null")
        // A missing response extra yields null, but a present yet malformed one throws and crashes
        // onCreate.
        val resp: AuthorizationResponse? = if (!dataIntent.hasExtra("net.openid.appauth.AuthorizationResponse")) {
            null
        } else {
            try {
                AuthorizationResponse.jsonDeserialize(dataIntent.getStringExtra("net.openid.appauth.AuthorizationResponse"))
            } catch (e: JSONException) {
                throw IllegalArgumentException("Intent contains malformed auth response", e)
            }
        }
        val errorIntent = intent
        val error: AuthorizationException? = if (!errorIntent.hasExtra("net.openid.appauth.AuthorizationException")) {
            null
        } else {
            try {
                AuthorizationException.fromJson(errorIntent.getStringExtra("net.openid.appauth.AuthorizationException"))
            } catch (e: JSONException) {
                throw IllegalArgumentException("Intent contains malformed exception data", e)
            }
        }

        // With no response, authState keeps no authorization response, so sendTokenRequest will
        // also reach its finish branch.
        if (resp == null) {
            finish()
        } else {
            // The response is recorded here so that sendTokenRequest can read it back as
            // lastAuthorizationResponse.
            authState.update(resp, error)
        }
    }

    private fun receiveTokenResponse(
        response: TokenResponse?,
        error: AuthorizationException?
    ) {
        // Exactly one of response and error must be non-null, otherwise this throws
        // IllegalArgumentException. An error left from earlier is logged and cleared first.
        authState.update(response, error)

        val accessToken = response?.accessToken
        val idToken = response?.idToken

        // Both tokens are needed. A response with an access token but no ID token falls through to
        // finish.
        if (accessToken != null && idToken != null) {
            // 認証成功時
            val provider = googleUserInfoApiProvider
            // The response is mapped to its email field. Any network or parsing error goes to the
            // error consumer, which finishes without saving.
            val userInfo = provider.create(provider.config).userInfo(accessToken)
            val emails = userInfo.map(EmailExtractor)
            emails.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(LambdaObserver(Consumer<String> { mailAddress ->
                    finishWithResult(accessToken, idToken, mailAddress)
                }, Consumer<Throwable> {
                    finish()
                }, Functions.EMPTY_ACTION, Functions.emptyConsumer()))
            // Returns so the activity stays open until the asynchronous user-info call delivers
            // its email.
            return
        }
        finish()
    }

    /**
     * 認可コードをトークンと交換するリクエストを送信する。
     */
    private fun sendTokenRequest() {
        try {
        } catch (e: ClientAuthentication.UnsupportedAuthenticationMethod) {
            // クライアント認証方式が未対応の場合は終了する
            finish()
            return
        }

        // The secret is sent as an extra token-request parameter named client_secret.
        val clientSecret = ClientSecretUtils.decode(getString(R.string.sns_google_client_secret))
        val additionalParameters = HashMap<String, String>()
        additionalParameters["client_secret"] = clientSecret

        var tokenRequest : TokenRequest? = null
        val resp = authState.lastAuthorizationResponse
        if (resp != null) {
            // A response without an authorization code throws rather than finishing quietly, and so does a
            // request without a redirect URI (a code exchange needs one) or one whose redirect URI has no scheme.
            tokenRequest = resp.createTokenExchangeRequest(additionalParameters)
        }

        if (tokenRequest == null) {
            finish()
        } else {
            // The service is disposed in onDestroy, so this fails if the screen is already being
            // destroyed. The exchange runs asynchronously, and its result comes back through
            // receiveTokenResponse.
            authService.performTokenRequest(tokenRequest) { response, error -> // トークンレスポンスのハンドラ
                receiveTokenResponse(response, error)
            }
        }
    }

    /**
     * The order matters because sendTokenRequest depends on the AuthState that
     * receiveAuthorizationResponse fills.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        receiveAuthorizationResponse()
        sendTokenRequest()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Called after super.onDestroy and releases the AuthorizationService used for the token
        // exchange.
        authService.dispose()
    }

    private object EmailExtractor: Function<JsonNode, String> {
        override fun apply(userInfo: JsonNode): String {
            // Reads only the top-level email field of the user-info JSON.
            return JsonUtils.getText("email", userInfo)
        }
    }
}
