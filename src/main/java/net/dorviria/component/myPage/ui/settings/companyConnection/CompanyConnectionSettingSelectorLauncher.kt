/*
 * Handles the adapter's request to open a connection's settings by starting the selector activity
 * from the fragment, using the context taken from the resolver's meetingFeature.
 */
package net.dorviria.component.myPage.ui.settings.companyConnection

import androidx.fragment.app.Fragment
import intents.FeatureProvider

class CompanyConnectionSettingSelectorLauncher(
    private val fragment: Fragment,
    private val activityIntentResolver: FeatureProvider
) : CompanyConnectionSettingAdapter.ActionListener {

    override fun openSettingSelector(companyConnectionId: String) {
        val context = activityIntentResolver.meetingFeature.context
        fragment.startActivity(
            CompanyConnectionSettingSelectorActivity.createIntent(context, companyConnectionId)
        )
    }
}
