package app.cardimage

import android.content.Context
import android.content.Intent
import app.text.CountryDependentSettings

/** Opens this app's Google Play page, whose address the country's settings hold. */
fun launchPlayStore(context: Context, countryDependentSettings: CountryDependentSettings) {
    context.startActivity(Intent(Intent.ACTION_VIEW, countryDependentSettings.uri))
}
