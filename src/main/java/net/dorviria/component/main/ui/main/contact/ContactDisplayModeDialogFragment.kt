/*
 * Shows a pick list of contact display modes and applies the one the user taps. The rows are built
 * from contactsPagesStore.value in list order, and onClick maps the tapped row back by index into
 * that same list. So the list must not change while the dialog is open. On a pick, onClick may
 * send an Airship deep link, logs a numeric event, saves the mode and closes the dialog, in that
 * order.
 */
package net.dorviria.component.main.ui.main.contact

import actionlog.ActionLogger
import airship.AirshipTag
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.contact.ContactMenuItem
import app.contact.ContactMenuItemSource
import app.contact.PersonTypeProvider
import dagger.android.support.DaggerDialogFragment
import app.account.link.DisplayModeSaveUseCase
import javax.inject.Inject
import app.cardimage.AppStartupHooks

class ContactDisplayModeDialogFragment : DaggerDialogFragment(),
    DialogInterface.OnClickListener {

    @Inject
    lateinit var contactsPagesStore: PersonTypeProvider
    @Inject
    lateinit var airshipUtil: AppStartupHooks
    @Inject
    lateinit var setContactDisplayModeUseCase: DisplayModeSaveUseCase
    @Inject
    lateinit var actionLogger: ActionLogger
    @Inject
    lateinit var contactDisplayModeStore: ContactMenuItemSource

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // The label order matches the value list, so row index equals list index.
        val array =
            contactsPagesStore.value
                .map { contactMenuItem -> context.getString(contactMenuItem.displayNameResId) }
                .toTypedArray()
        return AlertDialog.Builder(context).setItems(array, this).create()
    }

    override fun onClick(dialog: DialogInterface?, which: Int) {
        val contactMenuItem = contactsPagesStore.value[which]
        // Because this when is used as an expression and has no else branch, it must cover every
        // ContactMenuItem value.
        val eventId = when (contactMenuItem) {
            ContactMenuItem.EXCHANGED_PERSON -> {
                // The deep link fires only when the stored mode differs from the picked one, so
                // picking the current mode again skips it.
                if (contactDisplayModeStore.value !== contactMenuItem) {
                    airshipUtil.handleDeepLink(AirshipTag.CONTACTS)
                }
                999003013
            }
            // This mode logs its event but sends no deep link.
            ContactMenuItem.SHARED_PERSON -> 999003018
            ContactMenuItem.COMPANY -> {
                if (contactDisplayModeStore.value !== contactMenuItem) {
                    airshipUtil.handleDeepLink(AirshipTag.COMPANY)
                }
                999003014
            }
        }
        actionLogger.logIndex(eventId)
        // Saving comes after the comparisons above, so those checks still see the mode that was
        // stored before this tap.
        setContactDisplayModeUseCase.executeWith(contactMenuItem)
        // Closing the dialog comes last, after both the event log and the save have run.
        dismiss()
    }

    companion object
}
