/*
 * Headless fragment that, when created, shows a help menu dialog unless one with its tag already
 * exists in the parent fragment manager. Picking item 0 or 1 logs an action index and opens one of
 * two URL string resources with ACTION_VIEW. Both picking and cancelling end by removing this
 * fragment.
 */
package net.dorviria.component.myPage.ui

import actionlog.ActionLogger
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import dagger.android.support.DaggerFragment
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import net.dorviria.common.ui.dialogs.AlertDialogFragment

class MyPageHelpButtonFragment : DaggerFragment(), AlertDialogFragment.DialogCallbacks {

    companion object {
        private const val DIALOG_TAG_HELP = "DIALOG_TAG_HELP"
        private const val DIALOG_TAG_HELP_REQUEST = 100
        private const val ACTION_DIALOG_ITEM_INDEX_HELP = 0
        private const val ACTION_DIALOG_ITEM_INDEX_REPORT = 1
    }

    @Inject
    lateinit var intentResolver: FeatureProvider
    @Inject
    lateinit var actionLogger: ActionLogger

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the restored dialog is already in the manager under this tag, so the
        // check keeps a second dialog from stacking on top.
        if (parentFragmentManager.findFragmentByTag(DIALOG_TAG_HELP) == null) {
            AlertDialogFragment.Builder()
                .apply {
                    cancelable = true
                    itemsId = R.array.my_page_help_icon_menu_items
                    // Pointing the dialog at this fragment lets it reach the DialogCallbacks
                    // methods below.
                    targetFragment = this@MyPageHelpButtonFragment
                    requestCode = DIALOG_TAG_HELP_REQUEST
                }
                .build()
                .show(parentFragmentManager, DIALOG_TAG_HELP)
        }
    }

    override fun onDialogCancelled(tag: String?, params: Bundle?) {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    override fun onDialogClicked(tag: String?, params: Bundle?, which: Int, isChecked: Boolean) {
        // which is the position in my_page_help_icon_menu_items; any other position throws
        // IllegalStateException.
        val intent = when (which) {
            ACTION_DIALOG_ITEM_INDEX_HELP -> {
                actionLogger.logIndex(999005004)
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_zendesk)))
            }
            ACTION_DIALOG_ITEM_INDEX_REPORT -> {
                actionLogger.logIndex(999005005)
                Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_zendesk_bug_report)))
            }
            else -> throw IllegalStateException("select illegal value: $which")
        }
        requireContext().startActivity(
            intent,
        )
        // Removing itself after launching means a new instance must be added to show the dialog
        // again.
        parentFragmentManager.beginTransaction().remove(this).commit()
    }
}
