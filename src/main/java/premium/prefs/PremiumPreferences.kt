/*
 * Saves a premium contract into the app's shared preferences. The product name and run dates are
 * Blowfish-encrypted and Base64-encoded, each using its own preference key name as the cipher key.
 * Kind and status are stored as plain ints. store wraps savePremium so that a thrown failure comes
 * back as a Result.
 */
package premium.prefs

import android.content.Context
import android.util.Base64
import app.contact.ContractStatus
import app.preferences.AppPreferences
import app.premium.LicenseStatus
import app.premium.PurchaseOrigin
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.Cipher
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import javax.crypto.spec.SecretKeySpec
import kotlin.math.min

class PremiumPreferences(val context: Context) {
    fun store(contract: ContractStatus): Result<Unit> {
        // Exceptions that escape savePremium, including any that encrypt does not catch, become a
        // failed Result.
        return runCatching {
            savePremium(
                context,
                contract.kind,
                contract.status,
                contract.productName,
                contract.runFrom,
                contract.runTo
            )
        }
    }

    companion object {
        private const val SHARED_KEY_PREMIUM_NAME = "SHARED_KEY_PREMIUM_NAME"
        private const val SHARED_KEY_PREMIUM_KIND = "SHARED_KEY_PREMIUM_KIND"
        private const val SHARED_KEY_PREMIUM_RUN_FROM_TIME = "SHARED_KEY_PREMIUM_RUN_FROM_TIME"
        private const val SHARED_KEY_PREMIUM_RUN_TO_TIME = "SHARED_KEY_PREMIUM_RUN_TO_TIME"
        private const val SHARED_KEY_PREMIUM_STATUS = "SHARED_KEY_PREMIUM_STATUS"
        fun savePremium(
            context: Context,
            kind: PurchaseOrigin,
            status: LicenseStatus,
            productName: String,
            runFrom: String,
            runTo: String
        ) {
            // All five values go through one editor and are written together by the single apply
            // at the end.
            val edit = AppPreferences.getPreferences(context).edit()
            edit.putString(
                SHARED_KEY_PREMIUM_RUN_FROM_TIME,
                encrypt(SHARED_KEY_PREMIUM_RUN_FROM_TIME, runFrom)
            )
            edit.putString(
                SHARED_KEY_PREMIUM_RUN_TO_TIME,
                encrypt(SHARED_KEY_PREMIUM_RUN_TO_TIME, runTo)
            )
            edit.putString(SHARED_KEY_PREMIUM_NAME, encrypt(SHARED_KEY_PREMIUM_NAME, productName))
            edit.putInt(SHARED_KEY_PREMIUM_KIND, kind.rawValue)
            edit.putInt(SHARED_KEY_PREMIUM_STATUS, status.rawValue)
            // apply writes asynchronously and reports no error, so a successful Result does not
            // confirm that the values reached disk.
            edit.apply()
        }

        // Blowfish-encrypts the value with the preference key as cipher key, repeated up to three times
        fun encrypt(key: String, str: String): String? {
            var bytes: ByteArray
            val length = key.length
            try {
                bytes = str.toByteArray(Charsets.UTF_8)
                // The pass count is the key length capped at 3. Every key used here is longer than
                // that; for example, SHARED_KEY_PREMIUM_NAME has 23 characters, so min(23, 3)
                // gives three passes.
                val iCount = min(length.toDouble(), 3.0).toInt()
                for (iLoopCount in 0 until iCount) {
                    // Each pass builds a new cipher with the same key and encrypts the output of
                    // the previous pass.
                    val secretKeySpec =
                        SecretKeySpec(key.toByteArray(Charsets.UTF_8), "BLOWFISH")
                    val cipher = Cipher.getInstance("BLOWFISH")
                    cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec)
                    bytes = cipher.doFinal(bytes)
                }
                // NO_WRAP keeps the Base64 text on a single line.
                return Base64.encodeToString(bytes, Base64.NO_WRAP)
            } catch (e: NoSuchAlgorithmException) {
            } catch (e: NoSuchPaddingException) {
            } catch (e: InvalidKeyException) {
            } catch (e: IllegalBlockSizeException) {
            } catch (e: BadPaddingException) {
            }
            // Any of the caught crypto exceptions leads to null, which savePremium passes straight
            // to putString.
            return null
        }
    }
}
