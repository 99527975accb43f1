/*
 * Writes one URI record to an NFC tag, reporting failure as a Result. write uses the tag's Ndef
 * technology through writeNdef when present, otherwise formats the tag with the message via
 * NdefFormatable; blocking calls run on the IO dispatcher.
 */
package nfc

import android.nfc.NdefMessage
import android.nfc.NdefRecord
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.NdefFormatable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NfcWriter {

    private suspend fun writeNdef(ndef: Ndef, message: NdefMessage) {
        // Both guards throw before any connection is made, and write's runCatching turns them into
        // a failed Result.
        check(ndef.isWritable) { "Tag is not writable" }
        val size = message.toByteArray().size
        require(size <= ndef.maxSize) { "ndef message is too large for the tag" }
        withContext(Dispatchers.IO) {
            if (ndef.isConnected.not()) {
                ndef.connect()
            }
            ndef.writeNdefMessage(message)
        }
    }

    suspend fun write(tag: Tag, uri: String): Result<Unit> = runCatching {
        val ndefMessage = NdefMessage(arrayOf(NdefRecord.createUri(uri)))
        val ndef = Ndef.get(tag)
        if (ndef != null) {
            // use closes the tag connection afterwards, also when writing throws.
            ndef.use {
                writeNdef(it, ndefMessage)
            }
        } else {
            // Tags without NDEF support get formatted with the message instead
            val formatable = requireNotNull(NdefFormatable.get(tag)) { "Tag doesn't support NDEF" }
            formatable.use {
                withContext(Dispatchers.IO) {
                    if (formatable.isConnected.not()) {
                        formatable.connect()
                    }
                    formatable.format(ndefMessage)
                }
            }
        }
    }
}
