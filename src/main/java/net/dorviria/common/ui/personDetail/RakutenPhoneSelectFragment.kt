/*
 * Offers two ways to call a phone number in a cancelable list dialog whose items come from a
 * string-array resource. The dialog is created only on a first start, with this fragment as its
 * target. Index 0 dials through UrlOpener, index 1 opens a rakutendenwa URI only if some activity
 * can handle it, and any other index does nothing. Every click or cancel then removes the
 * fragment.
 */
package net.dorviria.common.ui.personDetail

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.cardimage.UrlOpener
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment
import util.requireNotNullValue

class RakutenPhoneSelectFragment : Fragment(), AlertDialogFragment.DialogCallbacks {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            AlertDialogFragment.Builder().apply {
                cancelable = true
                // The order of entries in this array must match the which branches in
                // onDialogClicked.
                itemsId = R.array.v8_activity_others_profile_phone
            }.build().also {
                it.setTargetFragment(this, 0)
            }.show(parentFragmentManager, "")
        }
    }

    internal val number: String by lazy {
        // Read lazily, so a missing argument only fails when a row is clicked.
        val number = arguments?.getString(RECEIVE_KEY_PHONE_NUMBER)
        requireNotNullValue(number)
        number
    }

    private fun finish() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onDialogCancelled(dialogTag: String?, arguments: Bundle?) {
        finish()
    }

    override fun onDialogClicked(dialogTag: String?, arguments: Bundle?, which: Int, isChecked: Boolean) {
        val context = requireActivity()
        when (which) {
            0 -> UrlOpener.dial(context, number)
            1 -> {
                // The number is put into the URI exactly as given, with no encoding.
                val uri = Uri.parse("rakutendenwa://$number")
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                // Checking canOpen first means nothing is launched when no app handles this
                // scheme.
                if (UrlOpener.canOpen(context, intent)) {
                    startActivity(intent)
                }
            }
        }
        // The fragment is removed after every click, including when nothing was launched.
        finish()
    }

    companion object {
        private const val RECEIVE_KEY_PHONE_NUMBER = "RECEIVE_KEY_PHONE_NUMBER"
    }
}
