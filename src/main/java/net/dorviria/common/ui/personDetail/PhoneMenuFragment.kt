/*
 * Shows a cancelable list dialog of the phone numbers passed in the arguments and hands the chosen
 * one to PersonContactActions. The dialog is created only on a first start, not on recreation from
 * saved state, and its target fragment is this fragment, so both callbacks come back here. Either
 * callback removes the fragment from the parent manager, which ends its work.
 */
package net.dorviria.common.ui.personDetail

import actionlog.ActionLogger
import android.os.Bundle
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.person.PhoneNumber
import util.requireNotNullValue

class PhoneMenuFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks {

    internal val personId: PersonId by lazy {
        // The value is read lazily on first access; after requireNotNullValue returns it is
        // treated as non-null.
        val personId: PersonId? = arguments?.getParcelable(RECEIVE_KEY_PERSON_ID)
        requireNotNullValue(personId)
        personId
    }
    internal val numbers: List<PhoneNumber> by lazy {
        val parcelables = arguments?.getParcelableArray(RECEIVE_KEY_PHONE_NUMBERS)
        requireNotNullValue(parcelables)
        // Each element is cast to PhoneNumber, which throws ClassCastException for any other
        // Parcelable. The order is kept, so a dialog index maps straight back to this list.
        parcelables.map { it as PhoneNumber }
    }

    @Inject lateinit var actionLogger: ActionLogger
    @Inject lateinit var actions: PersonContactActions

    private fun finish() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            // Each label is the type title string, the shared colon string, a space, then the raw
            // number, in the same order as numbers.
            val items = numbers.map { "${getString(it.type.title)}${getString(R.string.common_colon)} ${it.number}" }
            AlertDialogFragment.Builder().apply {
                cancelable = true
                this.items = items.toTypedArray()
            }.build().also {
                it.setTargetFragment(this, 0)
            }.show(parentFragmentManager, "")
        }
    }

    override fun onDialogCancelled(dialogTag: String?, arguments: Bundle?) {
        finish()
    }

    override fun onDialogClicked(dialogTag: String?, arguments: Bundle?, which: Int, isChecked: Boolean) {
        // which is the clicked row index, valid because the items were built from numbers in
        // order.
        val number = numbers[which]
        actions.showPhoneActions(true, number)
        finish()
    }

    companion object {
        private const val RECEIVE_KEY_PERSON_ID = "RECEIVE_KEY_PERSON_ID"
        private const val RECEIVE_KEY_PHONE_NUMBERS = "RECEIVE_KEY_PHONE_NUMBERS"
    }
}
