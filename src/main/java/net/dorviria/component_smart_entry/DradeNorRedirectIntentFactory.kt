/*
 * Holds a Context so callers can get the redirect activity's intent for a DradeNorParameter from
 * one injected object.
 */
package net.dorviria.component_smart_entry

import android.content.Context
import android.content.Intent
import net.dorviria.domain.dradeNor.DradeNorParameter

class DradeNorRedirectIntentFactory(private val context: Context) {
    fun newDradeNorIntent(dradeNorParameter: DradeNorParameter): Intent {
        return DradeNorRedirectActivity.createIntent(context, dradeNorParameter)
    }
}
