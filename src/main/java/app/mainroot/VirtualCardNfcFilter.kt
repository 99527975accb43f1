/*
 * Builds an NDEF-discovered NFC intent filter that matches https URLs on the configured API host
 * under the virtual-card path, plus a flat Ndef tech list.
 */
package app.mainroot

import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.Ndef
import android.os.PatternMatcher
import app.environment.EnvironmentConfiguration

class VirtualCardNfcFilter(
    environmentConfiguration: EnvironmentConfiguration
) {
    val intentFilter = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
        addDataScheme("https")
        addDataAuthority(environmentConfiguration.getApiHost(), null)
        // In an advanced glob each dot matches any one character, so that many characters must
        // follow the prefix before .* matches the rest.
        addDataPath("/virtual_cards/.......................*", PatternMatcher.PATTERN_ADVANCED_GLOB)
    }

    val techLists: Array<String> = arrayOf(Ndef::class.java.name)
}
