/*
 * Builds an NDEF-discovered NFC intent filter that matches only https URLs on the configured API
 * host whose path is exactly the app-launch entry path, plus a nested Ndef tech list.
 */
package app.mainroot

import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.Ndef
import android.os.PatternMatcher
import app.environment.EnvironmentConfiguration

class AppLaunchNfcFilter(
    environmentConfiguration: EnvironmentConfiguration
) {
    val intentFilter = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
        addDataScheme("https")
        // A null port lets any port on this host match.
        addDataAuthority(environmentConfiguration.getApiHost(), null)
        addDataPath("/event_entry/app_launch", PatternMatcher.PATTERN_LITERAL)
    }

    val techLists: Array<Array<String>> = arrayOf(arrayOf(Ndef::class.java.name))
}
