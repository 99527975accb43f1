/*
 * Mirrors the pending database encryption request in a switch and lets the user change it. bind
 * subscribes the switch to dbEncryptionInfoStore and attaches SecurityClickListener. Each click
 * reads the switch's new state and asks isNeedShowDialog whether it differs from the pending
 * request. If it does, the click submits and logs a new request and shows a dialog; otherwise it
 * resets the request to NONE. The switch subscription lives with the view and is disposed in
 * onDestroyView, while the DisposableGroup delegate is disposed in onDestroy.
 */
package net.dorviria.component.myPage.ui.settings

import app.actionlog.ActionLogSink
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import dagger.android.support.DaggerFragment
import app.dbencryption2.DbChangeRequestUseCase
import app.dbencryption2.DbChangeRequestUseCase.DbChangeRequest
import app.settings.DbEncryptionInfo
import app.settings.DbEncryptionChange as DbEncryptionStatus
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import observable.store.StateSource
import usecase.ProgressType
import io.reactivex.rxjava3.functions.Consumer

class SecurityFragment :
    DaggerFragment(),
    DisposableContainer by DisposableGroup(),
    AlertDialogFragment.DialogCallbacks {

    @Inject lateinit var dbEncryptionInfoStore: StateSource<DbEncryptionInfo>
    @Inject lateinit var updateDBChangeRequestStatusUseCase: DbChangeRequestUseCase
    @Inject lateinit var actionLogger: ActionLogSink
    @Inject lateinit var activityIntentResolver: FeatureProvider

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Without this, the fragment would not receive the home item in onOptionsItemSelected.
        setHasOptionsMenu(true)

        val view = inflater.inflate(R.layout.fragment_security, container, false)
        bind(view)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // This ends whatever the DisposableGroup delegate holds, at fragment destruction rather
        // than view destruction.
        dispose()
    }

    private var disposeSwitchSubscription: (() -> Unit)? = null

    override fun onDestroyView() {
        // The subscription writes into this view's switch, so it is stopped here. Clearing the
        // field makes a repeated call do nothing.
        disposeSwitchSubscription?.invoke()
        disposeSwitchSubscription = null
        super.onDestroyView()
    }

    private fun bind(view: View) {
        val securitySwitch = view.findViewById<Switch>(R.id.security_switch)
        val switchSubscription = dbEncryptionInfoStore.observe()
                .map {
                    // The map reads the store's current value instead of the emitted item, so the
                    // switch follows whatever the store holds at that moment.
                    dbEncryptionInfoStore.value.isChecked
                }.distinctUntilChanged().subscribe(SwitchCheckedConsumer<Boolean>(securitySwitch))
        disposeSwitchSubscription = { switchSubscription.dispose() }
        securitySwitch.setOnClickListener(SecurityClickListener(this, securitySwitch))
    }

    class SwitchCheckedConsumer<T : Any>(
        val switchView: Switch
    ) : Consumer<Boolean> {
        override fun accept(value: Boolean) {
            // Setting isChecked from code does not fire the OnClickListener, so a store update
            // never turns into a new change request.
            switchView.isChecked = value
        }
    }

    class SecurityClickListener(
        private val securityFragment: SecurityFragment,
        private val securitySwitch: Switch
    ) : View.OnClickListener {
        override fun onClick(view: View?) {
            // A Switch toggles before its click listener runs, so this is the state the user just
            // chose.
            val securitySwitchChecked = securitySwitch.isChecked
            if (securityFragment.isNeedShowDialog(securitySwitchChecked)) {
                // One action log index is used for turning encryption on and another for turning
                // it off. Logging happens only on the dialog path.
                securityFragment.actionLogger.logIndex(
                    if (securitySwitchChecked) 999029001 else 999029002
                )
                val dbChangeRequest = if (securitySwitchChecked)
                    DbChangeRequest.CHANGE_TO_ENCRYPTED_DB
                else
                    DbChangeRequest.CHANGE_TO_NORMAL_DB

                securityFragment.updateDBChangeRequestStatusUseCase.subscribeWithDefaults(
                    dbChangeRequest,
                    ProgressType.NONE
                )

                AlertDialogFragment.Builder().apply {
                    titleId = when (securitySwitchChecked) {
                        true -> R.string.security_dialog_encryption_database_title_on
                        false -> R.string.security_dialog_encryption_database_title_off
                    }
                    messageId = R.string.security_dialog_encryption_database_description
                    positiveTextId = R.string.common_action_ok
                    targetFragment = securityFragment
                    requestCode = 0
                }.build()
                    .show(securityFragment.parentFragmentManager, DIALOG_TAG)
            } else {
                // This is reached when the user moves the switch back against a pending request.
                // For example, with status CHANGE_TO_ENCRYPTED_DB, unchecking gives
                // isNeedShowDialog false, so the request becomes NONE with no log entry and no
                // dialog.
                securityFragment.updateDBChangeRequestStatusUseCase
                    .subscribeWithDefaults(DbChangeRequest.NONE)
            }
        }
    }

    /**
     * Returns true when the new switch state asks for something other than cancelling the pending
     * request. With no pending request, every click qualifies. With a pending request, only a
     * click matching that request's direction qualifies.
     */
    private fun isNeedShowDialog(securitySwitchChecked: Boolean): Boolean =
        when (dbEncryptionInfoStore.value.status) {
            DbEncryptionStatus.NONE -> true
            DbEncryptionStatus.CHANGE_TO_ENCRYPTED_DB -> securitySwitchChecked
            DbEncryptionStatus.CHANGE_TO_NORMAL_DB -> securitySwitchChecked.not()
        }

    override fun onDialogCancelled(tag: String?, requestCode: Bundle?) {
        // 何もしない
    }

    /**
     * This callback is left empty, so clicking the dialog's OK button has no further effect here.
     */
    override fun onDialogClicked(tag: String?, requestCode: Bundle?, which: Int, isChecked: Boolean) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            android.R.id.home -> {
                // As a fragment, this leaves by popping the back stack instead of finishing the
                // activity.
                parentFragmentManager.popBackStack()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    companion object {
        private const val DIALOG_TAG = "DIALOG_TAG"
    }
}
