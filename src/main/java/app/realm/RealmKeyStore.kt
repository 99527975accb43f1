/*
 * Creates a random 64-character Realm key, stores only its Keystore-encrypted form in private
 * shared preferences, and returns the plain key.
 */
package app.realm

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import app.text.KeyStoreCrypto
import java.security.SecureRandom

class RealmKeyStore(val context: Context) {
    private companion object {
        /**
         * Every character from '!' to '~' inclusive, which is 94 printable symbols, so a key needs
         * no escaping.
         */
        val ALPHABET: List<Char> = ('!'..'~').toList()
    }

    val preferences: SharedPreferences =
        context.getSharedPreferences("realmEncryptedKey", Context.MODE_PRIVATE)

    fun generateKey(): String {
        val random = SecureRandom()
        // nextInt(size) gives an index in [0, 94), so each of the 64 positions is drawn uniformly
        // from ALPHABET.
        val key = (1..64).map { ALPHABET[random.nextInt(ALPHABET.size)] }.joinToString("")

        val encryptedKey = KeyStoreCrypto.encrypt(
            context,
            KeyStoreCrypto.KeyAlias.REALM,
            key
        )

        // Only the encrypted form is persisted; the plain key goes back to the caller.
        preferences.edit { putString("ENCRYPTED_KEY", encryptedKey) }

        // Each call replaces the stored ENCRYPTED_KEY, so any earlier key can no longer be
        // recovered from preferences.
        return key
    }
}
