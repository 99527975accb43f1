/*
 * Lets the user send their profile by mail to an address typed into the screen, handled by a
 * SendProfileMailPresenter built over the content view. Each change of presenter.emailSubject
 * invalidates the options menu, so onPrepareOptionsMenu enables the send item only while the text
 * is non-empty. Tapping send validates the address, logs the tap, runs the send request behind a
 * progress dialog and, on success, shows a dialog whose button closes the activity. All
 * subscriptions go to one AutoDisposeDelegate that is disposed in onDestroy.
 */
package net.dorviria.ui.exchangeCard

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.core.common.domain.profile.MyProfileUseCase
import app.core.common.ui.dialog.DialogHelper
import app.core.extension.view.ktx.ViewHelper
import app.core.framework.AppUtils
import app.core.framework.util.StringUtils
import app.core.framework.util.rx.AutoDisposable
import app.core.framework.util.rx.AutoDisposeDelegate
import app.core.presentation.exchangecard.SendProfileMailPresenter
import app.core.util.ResourceCleanup
import app.core.util.ResourceSupplier
import app.core.util.SourceSupplier
import app.core.util.logging.ActionLogger
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Action
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment

class SendProfileMailActivity : DaggerAppCompatActivity(), AlertDialogFragment.DialogCallbacks, AutoDisposable {
    /**
     * Holds every subscription this screen creates; the AutoDisposable overrides and autoDispose
     * helpers all forward to it.
     */
    private val autoDisposeDelegate: AutoDisposeDelegate = AutoDisposeDelegate()
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var myProfileUseCase: MyProfileUseCase
    /**
     * Assigned in onCreate before the menu is built, since onPrepareOptionsMenu reads it.
     */
    lateinit var presenter: SendProfileMailPresenter

    /**
     * Runs only from the send menu item, which onPrepareOptionsMenu disables while the text is
     * null or empty.
     */
    private fun sendProfile() {
        val subject = presenter.emailSubject.value
        // Non-empty text can still fail the address check, so an error dialog is shown and nothing
        // is sent or logged.
        if (subject == null || !StringUtils.isValidEmailAddress(subject)) {
            DialogHelper.showMessageDialog(supportFragmentManager, R.string.v8_activity_send_profile_mail_address_error_message, "")
            return
        }

        actionLogger.logStringRes(R.string.action_log_activity_card_exchange_mail_send_tap)

        // The value is read again here; the lambda gets that text as subjectText for the request.
        presenter.emailSubject.value!!.let { subjectText ->
            val loadingTransformer = ViewHelper.handleError(
                    AppUtils.applySchedulers(myProfileUseCase.gatewayProvider.provide().sendProfileMail(subjectText)), this)
            // Show a progress dialog while sending.
            autoDispose(Completable.using(ResourceSupplier(supportFragmentManager, 0L), SourceSupplier(loadingTransformer), ResourceCleanup(
                    supportFragmentManager), true)
                    .subscribe(Action {
                        // The address is read from the presenter again when the send completes, to
                        // fill the success message.
                        val message = getString(R.string.v8_activity_send_profile_mail_done_success_dialog_message, presenter.emailSubject.value)
                        val builder = AlertDialogFragment.Builder()
                        builder.titleId = R.string.v8_activity_send_profile_mail_done_success_dialog_title
                        builder.message = message
                        builder.positiveTextId = R.string.v8_dialog_button_ok_string
                        // The DONE_DIALOG_TAG tag lets onDialogClicked recognise this dialog and
                        // finish the activity.
                        builder.build().show(supportFragmentManager, DONE_DIALOG_TAG)
                    }, ErrorIgnorer.instance))
        }
    }

    override fun add(disposable: Disposable) {
        this.autoDisposeDelegate.add(disposable)
    }

    override fun add(disposable: Disposable, tag: String?) {
        this.autoDisposeDelegate.add(disposable, tag)
    }

    fun addChild(disposable: AutoDisposable) {
        this.autoDisposeDelegate.addChild(disposable)
    }

    @JvmName("autoDisposeOf")
    fun autoDispose(disposable: Disposable) {
        this.autoDisposeDelegate.autoDispose(disposable)
    }

    @JvmName("autoDisposeOf")
    fun autoDispose(disposable: Disposable, tag: String?) {
        this.autoDisposeDelegate.autoDispose(disposable, tag)
    }

    override fun dispose() {
        this.autoDisposeDelegate.dispose(null)
    }

    override fun dispose(tag: String?) {
        this.autoDisposeDelegate.dispose(tag)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_send_profile_mail)
        setSupportActionBar(findViewById<Toolbar>((R.id.tool_bar)))
        ViewHelper.setUpActionBar(supportActionBar, true, R.string.v8_activity_send_profile_mail_title)

        val contentView = findViewById<View>(android.R.id.content)
        presenter = SendProfileMailPresenter(contentView)
        // Each emission only invalidates the menu; onPrepareOptionsMenu then recomputes the send
        // item's icon and enabled state.
        autoDispose(presenter.emailSubject.subscribe(Consumer {
            invalidateOptionsMenu()
        }))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_send_profile_mail, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Disposing here stops the menu subscription and any send still in flight once the activity is
     * gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        dispose()
    }

    /**
     * Cancelling a dialog does nothing, so dismissing the success dialog leaves the screen open.
     */
    override fun onDialogCancelled(dialogTag: String?, dialogData: Bundle?) {
    }

    override fun onDialogClicked(dialogTag: String?, dialogData: Bundle?, which: Int, isCheckBox: Boolean) {
        when (dialogTag) {
            DONE_DIALOG_TAG -> {
                finish()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.menu_profile_send -> sendProfile()
        }

        // Handled items still fall through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        menu.findItem(R.id.menu_profile_send).let { menuItem ->
            presenter.emailSubject.value.let {
                // Example: empty text gives hasText false, so the item shows posting_off_icon and
                // stays disabled; any character enables it.
                val hasText = it != null && it.isNotEmpty()

                menuItem.setIcon(if (hasText) {
                    R.drawable.posting_on_icon
                } else {
                    R.drawable.posting_off_icon
                })
                menuItem.isEnabled = hasText
            }
        }

        return super.onPrepareOptionsMenu(menu)
    }

    private object ErrorIgnorer {
        /**
         * Swallows every Throwable without logging.
         */
        val instance = Consumer<Throwable> { t ->
        }
    }

    companion object {
        private const val DONE_DIALOG_TAG = "complete"
    }
}
