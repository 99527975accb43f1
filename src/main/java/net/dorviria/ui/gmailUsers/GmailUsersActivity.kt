/*
 * Links a Google account as a social account. On a fresh start it clears any stored Google auth
 * result and launches GoogleAuthActivity. onActivityResult then passes the returned access token,
 * refresh token and mail address to AddSocialAccountUseCase. A subscription made in onCreate waits
 * for the use case to complete, then shows a success toast or marks known duplicate errors as
 * handled, and finishes. The subscription is registered through autoDispose and released in
 * onDestroy.
 */
package net.dorviria.ui.gmailUsers

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import dagger.android.support.DaggerAppCompatActivity

import javax.inject.Inject

import net.dorviria.R
import net.dorviria.ui.settings.sns.GoogleAuthActivity

import api.ApiException

import disposable.ChildDisposable
import disposable.DisposableDelegate

import mycard.SocialAccount

import usecase.isCompleted
import usecase.observeState

import image.EightImageLoader

import logger.ActionLogger

import navigation.ActivityIntentResolver

import preference.SharedPreference

import socialaccount.AddSocialAccountUseCase

import usecase.UseCase.UseCaseEvent as UseCaseResult
import usecase.UseCase.UseCaseEvent.ErrorEvent as UseCaseFailure
import usecase.UseCase.UseCaseEvent.SuccessEvent as UseCaseSuccess

import util.PreferenceUtils

/**
 * GmailユーザーのSNS連携Activity.
 */
class GmailUsersActivity : DaggerAppCompatActivity(), ChildDisposable by DisposableDelegate() {

    @Inject lateinit var sharedPreference: SharedPreference
    @Inject lateinit var eightImageLoader: EightImageLoader
    @Inject lateinit var addSocialAccountUseCase: AddSocialAccountUseCase
    @Inject lateinit var activityIntentResolver: ActivityIntentResolver
    @Inject lateinit var actionLogger: ActionLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on a fresh start, so a recreated activity neither clears the stored
        // result nor launches a second auth screen.
        if (savedInstanceState == null) {
            // Clears any leftover result so that GoogleAuthActivity sends a new request instead of
            // reusing an old one.
            PreferenceUtils.remove(sharedPreference.preferences, "SHARED_KEY_GMAIL_AUTH_TOKEN_RESULT")
            startActivityForResult(Intent(this, GoogleAuthActivity::class.java), REQUEST_CODE_GOOGLE_ACCOUNT)
        }

        // The subscription is made on every creation, including after recreation, so a use case
        // that completes later still reaches this activity; only completed events pass the filter.
        addSocialAccountUseCase.observeState()
                .filter { it.isCompleted() }
                .subscribe { result: UseCaseResult ->
                    when (result) {
                        is UseCaseSuccess<*> -> {
                            actionLogger.logId(147010020)
                            val message = getString(R.string.v8_toast_success_connect_gmail_string)
                            // Posting to the main looper shows the toast on the UI thread,
                            // whatever thread delivers the event.
                            Handler(Looper.getMainLooper()).post(Runnable { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() })
                        }
                        is UseCaseFailure -> {
                            // A failure that is not an ApiException becomes null here, so neither
                            // 400 check below matches and the event is left as it is.
                            val throwable: ApiException? = result.throwable as? ApiException
                            if (throwable?.statusCode == 400 && throwable.message == "duplicate_service") {
                                result.handled = true
                            }
                            // A duplicate account also sets result code 2 for the caller, while a
                            // duplicate service only marks the event handled and keeps the default
                            // result.
                            if (throwable?.statusCode == 400 && throwable.message == "duplicate_account") {
                                result.handled = true
                                setResult(RESULT_ERROR_DUPLICATE)
                            }
                        }
                        else -> {
                            // none
                        }
                    }
                    // Every completed event, success or failure, ends the screen.
                    finish()
                }
                .autoDispose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the use-case subscription registered with autoDispose.
        dispose()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_GOOGLE_ACCOUNT -> {
                // ユーザーログイン画面から戻ってきた時の処理
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // Each extra is required, so a missing value throws IllegalArgumentException
                    // from requireNotNull.
                    val accessToken = requireNotNull(data.getStringExtra("RECEIVE_KEY_ACCESS_TOKEN"))
                    val refreshToken = requireNotNull(data.getStringExtra("RECEIVE_KEY_REFRESH_TOKEN"))
                    val mailAddress = requireNotNull(data.getStringExtra("RECEIVE_KEY_MAIL_ADDRESS"))
                    // The outcome is not returned here; it arrives through the observeState
                    // subscription made in onCreate.
                    addSocialAccountUseCase.executionScope().execute(
                            addSocialAccountUseCase,
                            addSocialAccountUseCase.buildRequest(SocialAccount.Service.GOOGLE, mailAddress, accessToken, refreshToken))
                } else {
                    // 画面遷移のコールバックが失敗した時やResultがFalseのときはActivityから戻る
                    finish()
                }
            }
            else -> {}
        }
    }

    companion object {
        private const val REQUEST_CODE_GOOGLE_ACCOUNT = 636

        /**
         * The caller compares the returned result code against this value to detect an already
         * linked account.
         */
        const val RESULT_ERROR_DUPLICATE: Int = 2
    }
}
