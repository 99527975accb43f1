package net.dorviria.ui.settings.contactsSync

import actionlog.ActionLogger
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.contacts.sync.ContactSyncManager
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment.DialogCallbacks
import net.dorviria.common.ui.dialogs.AlertDialogHelper
import net.dorviria.common.ui.fragments.PermissionRequestFragment
import net.dorviria.ui.contactsSync.ContactsSyncStartActivity
import net.dorviria.ui.settings.EightSettingsBaseFragment
import app.preferences.AppPreferences
import app.contact.FlagSource

// Corresponding layout is R.layout.fragment_contacts_sync_setting
class ContactsSyncSettingFragment : EightSettingsBaseFragment(), DisposableContainer by DisposableGroup(),
    SyncSettingView.SyncEnabledListener, DialogCallbacks {
    /**
     * Sync manager that onActivityResult switches on or off, and only after
     * ContactsSyncStartActivity returns RESULT_OK.
     */
    @Inject
    lateinit var cardUpdateSyncObserver: ContactSyncManager

    /**
     * Handed to SyncSettingView, which observes it to decide which row shows the check icon.
     */
    @Inject
    lateinit var contactsSyncSettingStore: FlagSource

    @Inject
    lateinit var actionLogger: ActionLogger

    /**
     * isContactsSyncEnabled is read in setSyncEnabled to ignore taps on the state already stored,
     * and is written only in onActivityResult.
     */
    @Inject
    lateinit var sharedPreference: AppPreferences

    override fun getTitle(): String = getString(R.string.v8_fragment_setting_contact_sync_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Required so that onOptionsItemSelected receives the home (up) item.
        setHasOptionsMenu(true)
        val view = inflater.inflate(R.layout.fragment_contacts_sync_setting, container, false)

        // SyncSettingView sets its click listeners and subscribes to the flag source in its
        // constructor, using this fragment as its SyncEnabledListener.
        addChild(SyncSettingView(view, contactsSyncSettingStore, this))
        return view
    }

    /**
     * Acts only when the requested state differs from the stored preference, so with sync stored
     * as true, tapping enable does nothing. Enabling starts the SyncType.ALL flow through the
     * contacts permission request. Disabling first asks for confirmation. The preference is not
     * changed here.
     */
    override fun setSyncEnabled(enable: Boolean) {
        if (sharedPreference.isContactsSyncEnabled != enable) {
            if (enable) {
                val intent = Intent(requireContext(), ContactsSyncStartActivity::class.java)
                intent.putExtra("RECEIVE_KEY_SYNC_TYPE", ContactsSyncStartActivity.Companion.SyncType.ALL)
                PermissionRequestFragment.startFragmentForContactsSetting(intent, this, REQUEST_SYNC_ALL)
            } else {
                AlertDialogHelper.showOkCancel(parentFragmentManager, this, R.string.v8_dialog_title_check_string, R.string.v8_dialog_message_disable_contacts_sync, TAG_DELETE_DIALOG, null)
            }
        }
    }

    /**
     * Only the positive button of the disable confirmation starts the DELETE flow. Other tags and
     * buttons are ignored.
     */
    override fun onDialogClicked(tag: String?, bundle: Bundle?, which: Int, checked: Boolean) {
        if (TAG_DELETE_DIALOG == tag) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                val intent = Intent(requireContext(), ContactsSyncStartActivity::class.java)
                intent.putExtra("RECEIVE_KEY_SYNC_TYPE", ContactsSyncStartActivity.Companion.SyncType.DELETE)
                PermissionRequestFragment.startFragmentForContactsSetting(intent, this, REQUEST_DELETE_ALL)
            }
        }
    }

    /**
     * Cancelling the confirmation leaves sync as it was.
     */
    override fun onDialogCancelled(tag: String?, bundle: Bundle?) {}

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the subscriptions held by the delegated DisposableGroup once the view is gone.
        dispose()
    }

    /**
     * Up navigation pops this screen. Every other item goes to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val toReturn: Boolean
        if (item.itemId == android.R.id.home) {
            parentFragmentManager.popBackStack()
            toReturn = true
        } else {
            toReturn = super.onOptionsItemSelected(item)
        }
        return toReturn
    }

    /**
     * Applies a change only on RESULT_OK, updating the manager, the preference and the action log
     * in that order, then leaves the screen. If the user backs out of the start activity, the
     * result is RESULT_CANCELED, so nothing changes and the screen stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == REQUEST_SYNC_ALL) {
                cardUpdateSyncObserver.setSyncEnabled(true)
                sharedPreference.isContactsSyncEnabled = true
                actionLogger.logStringRes(R.string.action_log_contacts_sync_setting_enabled)
                parentFragmentManager.popBackStack()
            }
            else if(requestCode == REQUEST_DELETE_ALL) {
                cardUpdateSyncObserver.setSyncEnabled(false)
                sharedPreference.isContactsSyncEnabled = false
                actionLogger.logStringRes(R.string.action_log_contacts_sync_setting_disabled)
                parentFragmentManager.popBackStack()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        private const val TAG_DELETE_DIALOG = "TAG_DELETE_DIALOG"
        /**
         * These codes tell onActivityResult which flow returned, ALL (1000) or DELETE (1001).
         */
        private const val REQUEST_SYNC_ALL = 1000
        private const val REQUEST_DELETE_ALL = 1001
    }
}
