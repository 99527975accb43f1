/*
 * Builds an on-air event entry dialog: it reads the event id from the fragment arguments and
 * renders the viewing URL, an optional privacy policy and a button whose label depends on that
 * policy. A click on the button hands the URL to the injected holder's actions. This class's own
 * exchangeAndEnter logs the action and subscribes the use case with the id and URL. The use case's
 * state stream decides the outcome: success opens the returned URL and dismisses, and a 404 error
 * shows an error dialog whose click dismisses this one. Every subscription goes into one
 * DisposableGroup, which is released in onDestroyView.
 */
package net.dorviria.component.onair.ui.entry

import actionlog.ActionLogger
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.api.ApiError
import app.onair.ViewingUrlOpener as DropMessageBy
import app.cardimage.UrlOpener
import common.state
import dagger.android.support.DaggerDialogFragment
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import disposable.bindToLifecycle
import onair2.OnAirEventViewModel
import io.reactivex.rxjava3.disposables.Disposable
import java.net.HttpURLConnection
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment.DialogCallbacks
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.domain.onAir.OnAirEventId
import library.ui.ExchangeActionsHolder
import library.ui.ExchangeAndEnterAction
import option.NoneOption
import usecase.UseCase.UseCaseEvent.ErrorEvent
import usecase.UseCase.UseCaseEvent.SuccessEvent

class EventEntryDialogFragment : DaggerDialogFragment(), DisposableContainer,
    ExchangeAndEnterAction, DialogCallbacks {

    @Inject
    lateinit var attendEventUseCase: DropMessageBy

    @Inject
    lateinit var eventEntryInfoStore: OnAirEventViewModel

    @Inject
    lateinit var eventEntryActions: ExchangeAndEnterAction

    @Inject
    lateinit var eventEntryInfoBinder: ExchangeActionsHolder

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * Holds every subscription made through autoDispose so that dispose() can cancel them
     * together.
     */
    private val disposableGroup = DisposableGroup()

    /**
     * Resolved on first use. It throws IllegalStateException if the arguments lack KEY_EVENT_ID
     * and ClassCastException if the stored Parcelable is not an OnAirEventId.
     */
    internal val onAirEventId: OnAirEventId by lazy {
        val parcelable = requireArguments().getParcelable<Parcelable>(KEY_EVENT_ID)
        checkNotNull(parcelable)
        parcelable as OnAirEventId
    }

    /**
     * Only starts the request. Its result arrives through the use case's state stream observed in
     * onCreateDialog.
     */
    override fun exchangeAndEnter(viewingUrl: String) {
        actionLogger.logIndex(990001007)
        attendEventUseCase.subscribe(onAirEventId, viewingUrl)
    }

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated with no parent because AlertDialog supplies the container through setView,
        // hence the lint suppression.
        val dialog = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_event_entry, null)
        bindToLifecycle(this, attendEventUseCase.state.toObservable())
            .subscribe { event ->
                if (event is SuccessEvent<*>) {
                    // The fragment may already be detached when the event arrives, so the URL is
                    // opened only with a live context, but the dialog is dismissed either way.
                    val context = context
                    if (context != null) {
                        // The success result is cast to String, so any other type throws here.
                        UrlOpener.openUrl(context, event.result as String)
                    }
                    dismiss()
                } else if (event is ErrorEvent) {
                    val throwable = event.throwable
                    // A missing event is shown in an error dialog and marked as handled.
                    if (throwable is ApiError && throwable.hasStatus(HttpURLConnection.HTTP_NOT_FOUND)) {
                        AlertDialogHelper.showTitleMessage(
                            parentFragmentManager,
                            this,
                            0,
                            R.string.on_air_event_entry_error,
                            DIALOG_KEY_ERROR
                        )
                        // Other errors are left unmarked, and this dialog stays open.
                        event.silent = true
                    }
                }
            }
            .autoDispose()
        eventEntryInfoStore.observe()
            .subscribe { info ->
                val binder = eventEntryInfoBinder
                val privacyPolicy = info.privacyPolicy.orNull()
                if (privacyPolicy != null) {
                    val privacyPolicyText = dialog.findViewById<TextView>(R.id.privacy_policy_text)
                    privacyPolicyText.visibility = View.VISIBLE
                    privacyPolicyText.text = privacyPolicy
                    privacyPolicyText.movementMethod = LinkMovementMethod.getInstance()
                }
                // With NoneOption the plain view label is used; any present policy gets the
                // confirm-and-view label, since clicking implies accepting it.
                val buttonText = if (info.privacyPolicy is NoneOption) {
                    R.string.on_air_event_entry_view_button
                } else {
                    R.string.on_air_event_entry_confirm_and_view_button
                }
                dialog.findViewById<TextView>(R.id.button_text).text = dialog.context.getString(buttonText)
                dialog.findViewById<TextView>(R.id.viewing_url_text).text = info.viewingUrl
                dialog.findViewById<View>(R.id.enter_button).setOnClickListener {
                    // Goes through the injected holder's actions, which are not necessarily this
                    // fragment's exchangeAndEnter.
                    binder.actions.exchangeAndEnter(info.viewingUrl)
                }
            }
            .autoDispose()

        // Both subscriptions above already capture the inflated view, so they fill it even though
        // it is attached only here.
        return AlertDialog.Builder(requireActivity(), R.style.DialogCornerRadiusStyle)
            .setView(dialog)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels all grouped subscriptions, including the state stream, so no callback touches
        // the discarded view.
        dispose()
    }

    override fun onDialogClicked(dialogKey: String?, args: Bundle?, which: Int, dialogPosition: Boolean) {
        // Only the 404 error dialog closes this dialog; clicks carrying other keys are ignored.
        if (dialogKey == DIALOG_KEY_ERROR) {
            dismiss()
        }
    }

    /**
     * Cancelling the error dialog leaves this dialog open.
     */
    override fun onDialogCancelled(dialogKey: String?, args: Bundle?) {
    }

    companion object {
        private const val DIALOG_KEY_ERROR = "DIALOG_KEY_ERROR"

        private const val KEY_EVENT_ID = "KEY_EVENT_ID"
    }

    override fun add(disposable: Disposable) {
        disposableGroup.add(disposable)
    }

    override fun add(disposable: Disposable, disposableKey: String?) {
        disposableGroup.add(disposable, disposableKey)
    }

    override fun Disposable.autoDispose() {
        disposableGroup.putDisposable(this)
    }

    override fun Disposable.autoDispose(disposableKey: String?) {
        disposableGroup.putKeyedDisposable(this, disposableKey)
    }

    override fun addChild(container: DisposableContainer) {
        disposableGroup.addChild(container)
    }

    override fun dispose(disposableKey: String?) {
        disposableGroup.dispose(disposableKey)
    }

    override fun dispose() {
        // A null key passes the whole-group disposal on to DisposableGroup.
        disposableGroup.dispose(null);
    }


}
