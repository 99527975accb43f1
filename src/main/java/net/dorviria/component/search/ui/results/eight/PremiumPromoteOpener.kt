/*
 * Handles the open tap on the premium promotion row by building a web URI and starting the
 * activity that the mail feature creates for it.
 */
package net.dorviria.component.search.ui.results.eight

import android.app.Activity
import android.net.Uri
import app.environment.EnvironmentConfiguration
import app.injection3.AppActivityInjector.InstanceProvider
import app.premium.IntentKind
import intents.FeatureProvider
import net.dorviria.R
import net.dorviria.component.search.ui.results.eight.SearchResultListItemPremiumPromoteDummyPersonsViewHolder.OnOpenClickListener

class PremiumPromoteOpener(
    private val environmentConfiguration: EnvironmentConfiguration,
    private val activity: InstanceProvider<Activity>,
    private val activityIntentResolver: FeatureProvider,
) : OnOpenClickListener {
    override fun onOpenClick() {
        // The resource path is appended as already encoded, so any slashes in it stay path
        // separators, and the query is added last, giving base/path?content=search.
        val uri = Uri.parse("https://materials.company.example/")
            .buildUpon()
            .appendEncodedPath(activity.get().getString(R.string.path_premium_promote))
            .appendQueryParameter("content", "search")
            .build()

        // The activity is fetched from the provider at tap time, both for the string lookup above
        // and for the launch below.
        val intent = activityIntentResolver.mailFeature.createIntent(uri.toString(), IntentKind.OTHER)
        activity.get().startActivity(intent)
    }
}
