/*
 * Builds an NDEF-discovered NFC intent filter that matches https URLs on the configured API host
 * with exactly the new-card path, plus a flat, single-entry Ndef tech list.
 */
package app.mainroot

import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.Ndef
import android.os.PatternMatcher
import app.environment.EnvironmentConfiguration

class NewCardNfcFilter(
    val environmentConfiguration: EnvironmentConfiguration
) {
    val intentFilter = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
        addDataScheme("https")
        addDataAuthority(environmentConfiguration.getApiHost(), null)
        addDataPath("/my_eight_card/new", PatternMatcher.PATTERN_LITERAL)
    }

    val techLists: Array<String> = arrayOf(Ndef::class.java.name)
}
