/*
 * Turns an incoming services link, a deep link or a parcelled parameter into a redirect URL, opens
 * it and finishes. Without an account it starts the QR scan screen instead and finishes. Otherwise
 * it observes the use case's terminal events and then starts the use case with a parameter built
 * from the intent. On success it opens the URL, logs the event, vibrates for 300 ms and finishes.
 * An error of the use case's own type shows a dialog whose button opens login on the CytaTia tab.
 */
package net.dorviria.component_smart_entry

import actionlog.ActionLogger
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import dagger.android.support.DaggerAppCompatActivity
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.bindToLifecycle
import util.isTerminated
import extensions.openUrl
import extensions.toStateSource
import intents.FeatureProvider
import java.io.UnsupportedEncodingException
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.component_smart_entry.usecase.GetDradeNorRedirectUrlUseCase
import net.dorviria.datasource.account.EightNewAccountManager
import net.dorviria.domain.main.MainTab
import net.dorviria.domain.dradeNor.DradeNorParameter
import usecase.UseCase.UseCaseEvent.CanceledEvent
import usecase.UseCase.UseCaseEvent.ErrorEvent
import usecase.UseCase.UseCaseEvent.ExecutedEvent
import usecase.UseCase.UseCaseEvent.SuccessEvent
import util.isServicesUri
import util.queryParams
import util.requireNonNullValue

/**
 * dispose() comes from the DisposableGroup delegate and releases what autoDispose collected.
 */
class DradeNorRedirectActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks, DisposableContainer by DisposableGroup() {
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var activityIntentResolver: FeatureProvider
    @Inject
    lateinit var accountManager: EightNewAccountManager
    @Inject
    lateinit var getDradeNorRedirectUrlUseCase: GetDradeNorRedirectUrlUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // アカウントがあるかどうかチェックします
        if (accountManager.hasAccount().not()) {
            val qrScanIntent = activityIntentResolver.qrScanFeature.createIntent()
            // Assigning flags replaces any flags the intent already had.
            qrScanIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(qrScanIntent)
            finish()
            // Returning here means no subscription or use case call happens without an account.
            return
        }

        // Only events for which isTerminated() holds reach the observer. The observer is attached
        // before subscribe(createParameter()) starts the use case below.
        val redirectUrlEvents = getDradeNorRedirectUrlUseCase.toStateSource()
            .filter { it.isTerminated() }
            .toObservable()
        bindToLifecycle(this, redirectUrlEvents)
            .subscribe {
                when (it) {
                    is SuccessEvent<*> -> {
                        // Assumes the success result is a Uri; any other type fails this cast.
                        val redirectUrl = (it.result as Uri).toString()
                        openUrl(this, redirectUrl)
                        actionLogger.logIndex(960001004)
                        // バイブレーション
                        val vibrationEffect = VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE)
                        // On API 31 (S) and above the vibrator comes from VibratorManager; older
                        // versions use VIBRATOR_SERVICE directly.
                        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                            vibratorManager.defaultVibrator
                        } else {
                            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                        }
                        vibrator.vibrate(vibrationEffect)
                        finish()
                    }
                    is ErrorEvent -> {
                        val throwable = it.throwable
                        if (throwable is GetDradeNorRedirectUrlUseCase.GetDradeNorRedirectUrlException) {
                            showErrorDialog(throwable.title, throwable.message)
                            // Only the use case's own exception type gets a dialog and is marked
                            // silent; other errors are not handled in this branch.
                            it.silent = true
                        }
                    }
                    is CanceledEvent -> {
                    }
                    is ExecutedEvent -> {
                    }
                }
            }
            .autoDispose()

        // Only UnsupportedEncodingException is caught here, and it is shown with an empty title
        // and the invalid-URL message.
        try {
            getDradeNorRedirectUrlUseCase.subscribe(createParameter())
        } catch (e: UnsupportedEncodingException) {
            showErrorDialog("", getString(R.string.smart_entry_invalid_URL_dialog_message))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    private fun createParameter(): DradeNorParameter {
        val uri = intent.data
        return if (uri != null) {
            when {
                // Services URIs are checked first and logged with their own index, 960001002.
                uri.isServicesUri -> {
                    actionLogger.logIndex(960001002)
                    DradeNorParameter(uri.queryParams)
                }
                isDradeNorDeepLink(uri) -> {
                    actionLogger.logIndex(960001003)
                    DradeNorParameter(uri.queryParams)
                }
                else -> {
                    throw IllegalArgumentException("Uri is not DradeNorUrl or DradeNorUrlDeepLink.")
                }
            }
        } else {
            // The extra must be present, and it must be a DradeNorParameter or this cast throws.
            requireNonNullValue(intent.getParcelableExtra<Parcelable>(EXTRA_KEY_QUERY_PARAMETERS)) as DradeNorParameter
        }
    }

    private fun isDradeNorDeepLink(uri: Uri): Boolean {
        // All three parts must match exactly; a path of "/services/" or a different host is
        // rejected.
        return uri.scheme == "exampleapp" && uri.host == "smart_entry" && uri.path == "/services"
    }

    private fun showErrorDialog(title: String?, message: String?) {
        // The log call happens for every error dialog, including the encoding failure in onCreate.
        actionLogger.logIndex(960001005)
        val builder = AlertDialogFragment.Builder()
        builder.title = title
        builder.message = message
        builder.positiveTextId = R.string.common_action_ok
        // This tag is what onDialogClicked checks to route the user to login.
        builder.build().show(supportFragmentManager, DIALOG_TAG_ERROR_OCCURRED)
    }

    /**
     * Any button on the error dialog opens login on the CytaTia tab with CLEAR_TOP, then
     * finishes.
     */
    override fun onDialogClicked(tag: String?, data: Bundle?, which: Int, isChecked: Boolean) {
        if (tag == DIALOG_TAG_ERROR_OCCURRED) {
            activityIntentResolver.mailFeature
                .newLoginIntent(MainTab.CytaTia())
                .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP }
                .run { startActivity(this) }
            finish()
        }
    }

    /**
     * Cancelling does nothing, so the activity stays open behind the dismissed dialog.
     */
    override fun onDialogCancelled(tag: String?, data: Bundle?) {
    }

    companion object {
        private const val DIALOG_TAG_ERROR_OCCURRED = "DIALOG_TAG_ERROR_OCCURRED"
        private const val EXTRA_KEY_QUERY_PARAMETERS = "EXTRA_KEY_QUERY_PARAMETERS"

        /**
         * The parameter travels as a parcelable extra, which createParameter reads back when the
         * intent has no data URI.
         */
        fun createIntent(context: Context, dradeNorParameter: DradeNorParameter): Intent {
            return Intent(context, DradeNorRedirectActivity::class.java)
                .putExtra(EXTRA_KEY_QUERY_PARAMETERS, dradeNorParameter)
        }
    }
}
