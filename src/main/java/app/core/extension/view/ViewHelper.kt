/*
 * Stateless action-bar and store-link helpers for activities; every call acts only on the objects
 * passed in.
 */
package app.core.extension.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.ActionBar
import app.core.data.country.CountryDependentSettings

object ViewHelper {
    /** Shows the up arrow when [enableHome]. */
    fun setUpActionBar(actionBar: ActionBar?, enableHome: Boolean) {
        // A null action bar does nothing.
        actionBar?.setDisplayHomeAsUpEnabled(enableHome)
    }

    /**
     * Same result as setUpActionBar; show decides whether the up arrow appears.
     */
    fun showHomeAsUp(actionBar: ActionBar?, show: Boolean) = setUpActionBar(actionBar, show)

    /** Opens the app's page in the store. */
    fun openStore(activity: Activity, countryDependentSettings: CountryDependentSettings) {
        // The market URI is built from the running app's own package name.
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}")))
    }
}
