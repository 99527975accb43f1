/*
 * Shows a premium promotion dialog from a custom layout with OK and cancel buttons, and logs an
 * action index when it is first created. OK opens an intent from the injected feature provider for
 * a premium URI, logs a second index, and dismisses. Cancel only dismisses.
 */
package net.dorviria.component.personDetail.ui.solreza

import actionlog.ActionLogger
import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import dagger.android.support.DaggerDialogFragment
import app.environment.EnvironmentConfiguration
import intents.FeatureProvider
import javax.inject.Inject
import net.dorviria.R
import app.premium.IntentKind

class PremiumAppealDialogFragment : DaggerDialogFragment() {

    @Inject
    lateinit var environmentConfiguration: EnvironmentConfiguration

    @Inject
    lateinit var actionLogger: ActionLogger

    @Inject
    lateinit var activityIntentResolver: FeatureProvider

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        // The parent is null because the view becomes the dialog's content below, not a child of
        // an existing view group.
        val dialogView = LayoutInflater.from(context).inflate(R.layout.fragment_premium_appeal, null)
        val okButton = dialogView.findViewById<Button>(R.id.premium_appeal_dialog_ok)
        val cancelButton = dialogView.findViewById<TextView>(R.id.premium_appeal_dialog_cancel)

        // click
        val okClickListener = View.OnClickListener { onOkClick() }
        val cancelClickListener = View.OnClickListener { onCancelClick() }
        okButton.setOnClickListener(okClickListener)
        cancelButton.setOnClickListener(cancelClickListener)

        // Recreation passes a non-null state, so the first index is logged once per display, not
        // again after a configuration change.
        if (savedInstanceState == null) {
            actionLogger.logIndex(181_000_005)
        }

        val dialog = Dialog(requireContext())
        dialog.setContentView(dialogView)
        // The transparent window background leaves only the inflated layout visible, without the
        // default dialog background behind it.
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        return dialog
    }

    private fun onOkClick() {
        // Builds the base URL, adds the encoded path from resources, then adds content=solreza as
        // a query parameter.
        val premiumUri = Uri.parse("https://materials.example/")
            .buildUpon()
            .appendEncodedPath(getString(R.string.path_premium_promote))
            .appendQueryParameter("content", "solreza")
            .build()

        // Logging and dismissing come after startActivity, so neither runs if starting the
        // activity throws.
        startActivity(
            activityIntentResolver.mailFeature.createIntent(premiumUri.toString(), IntentKind.SETTING_LIST)
        )
        actionLogger.logIndex(181_000_006)
        dismiss()
    }

    private fun onCancelClick() {
        dismiss()
    }

    companion object
}
