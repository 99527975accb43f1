/*
 * Shows a waiting screen while a database sync use case runs, then sends the user on to the QR
 * scan screen. onCreate sets the message texts, attaches a handler to the use case's event stream
 * through LiveData, and only then starts the use case. On success the handler opens the QR scan
 * screen, records the application version, passes NONE to the DB change request use case and
 * closes this screen. On either of the two known sync failures it shows an error dialog, and
 * cancelling or clicking that dialog opens the QR scan screen in a cleared task. Subscriptions are
 * held by the delegated DisposableGroup and released in onDestroy.
 */
package net.dorviria.component.main.ui.migrate

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.addCallback
import dagger.android.support.DaggerAppCompatActivity
import app.dbencryption2.DbChangeRequestUseCase
import extensions.toStateSource
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.domain.usecase.AllSyncUseCase
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.common.ui.dialogs.showTitleMessage
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import garrino.toLiveData
import app.state2.SharedPreferences2
import sync.DatabaseSyncUseCase
import usecase.UseCase.UseCaseEvent.CanceledEvent
import usecase.UseCase.UseCaseEvent.ErrorEvent
import usecase.UseCase.UseCaseEvent.ExecutedEvent
import usecase.UseCase.UseCaseEvent.SuccessEvent
import lt.ApplicationVersionRepository

/**
 * データベースの再構築中に表示する画面。
 */
class DBReConstructingActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks, DisposableContainer by DisposableGroup() {

    @Inject
    lateinit var dbReConstructUseCase: DatabaseSyncUseCase

    @Inject
    lateinit var applicationVersionRepository: ApplicationVersionRepository

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    @Inject
    lateinit var updateDBChangeRequestStatusUseCase: DbChangeRequestUseCase

    @Inject
    lateinit var applicationFlagRepository: SharedPreferences2

    /**
     * Read once from the launching intent; it is false when the extra is absent.
     */
    internal val isDBEncryptionChanged by lazy { intent.getBooleanExtra(KEY_DB_ENCRYPTION_CHANGED, false) }

    internal val message1 by lazy { findViewById<TextView>(R.id.message1) }
    private val message2 by lazy { findViewById<TextView>(R.id.message2) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_db_reconstructing)
        onBackPressedDispatcher.addCallback(this, false) { }

        // Without the flag, the layout's own texts stay in place.
        if (isDBEncryptionChanged) {
            message1.setText(R.string.security_loading_screen_title)
            message2.setText(R.string.security_loading_screen_description)
        }

        // The handler is attached before the use case is started below, so events from that run
        // reach it; autoDispose registers the subscription for release in onDestroy.
        toLiveData(dbReConstructUseCase.toStateSource().toObservable())
            .subscribe { event ->
                when (event) {
                    is SuccessEvent<*> -> {
                        // The next screen is started first, and this screen is finished only after
                        // the version and change-request bookkeeping is done.
                        startActivity(activityIntentResolver.qrScanFeature.createIntent())
                        applicationVersionRepository.updateApplicationVersion()
                        updateDBChangeRequestStatusUseCase.subscribe(DbChangeRequestUseCase.DbChangeRequest.NONE)
                        finish()
                    }
                    is ErrorEvent    -> {
                        // Only these two failure types get a dialog; any other error throws and
                        // ends the app.
                        when (event.throwable) {
                            is AllSyncUseCase.Failed -> showFailedDialog()
                            is AllSyncUseCase.ServerMaintenance -> showServerMaintenanceDialog()
                            else -> throw IllegalStateException()
                        }
                    }
                    is CanceledEvent,
                    is ExecutedEvent -> Unit
                }
            }
            .autoDispose()

        dbReConstructUseCase.subscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes every subscription collected through autoDispose.
        dispose()
    }

    private fun showFailedDialog() {
        showTitleMessage(
            supportFragmentManager,
            null,
            R.string.v8_dialog_title_error_string,
            R.string.v8_activity_set_user_id_dialog_error_network_string,
            ""
        )
    }

    private fun showServerMaintenanceDialog() {
        showTitleMessage(
            supportFragmentManager,
            null,
            R.string.v8_dialog_title_error_string,
            R.string.v8_activity_set_user_id_dialog_error_maintenance_string,
            ""
        )
    }

    override fun onDialogCancelled(
        requestKey: String?,
        args: Bundle?
    ) {
        // The flags clear the current task, so going back from the QR scan screen does not return
        // to this screen.
        startActivity(activityIntentResolver.qrScanFeature.createIntent().apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) })
    }

    override fun onDialogClicked(
        requestKey: String?,
        args: Bundle?,
        which: Int,
        isPositive: Boolean
    ) {
        // Every button, positive or not, leads the same way as a cancel.
        startActivity(activityIntentResolver.qrScanFeature.createIntent().apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK) })
    }

    companion object {
        /** データベースの暗号化が変更されたかどうかを示すIntentのキー。 */
        private const val KEY_DB_ENCRYPTION_CHANGED = "KEY_DB_ENCRYPTION_CHANGED"
    }
}
