/*
 * Encrypts and decrypts short strings with an RSA key pair stored in the Android KeyStore under
 * the KeyAlias name. encrypt creates the pair on first use for an alias, encrypts with the
 * certificate's public key and returns Base64 text. decrypt uses the private key and requires the
 * pair to exist already, so encrypt must have run once for that alias. The KeyStore is loaded
 * once, on first access of the object, and both paths share it.
 */
package app.text

import android.content.Context
import android.security.KeyPairGeneratorSpec
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.util.Calendar
import javax.crypto.Cipher
import javax.security.auth.x500.X500Principal

object KeyStoreCrypto {
    enum class KeyAlias {
        REALM,
        SQLITE
    }

    internal val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }

    private fun createKeyPairSpec(context: Context, keyAlias: KeyAlias): KeyPairGeneratorSpec {
        val alias = keyAlias.name
        val start = Calendar.getInstance()
        val end = Calendar.getInstance()
        // Validity runs 100 years from the moment the spec is built, and the serial number and CN
        // subject are fixed per alias.
        end.add(Calendar.YEAR, 100)
        return KeyPairGeneratorSpec.Builder(context)
            .setAlias(alias)
            .setSubject(X500Principal(String.format("CN=%s", alias)))
            .setSerialNumber(BigInteger.valueOf(1000000))
            .setStartDate(start.time)
            .setEndDate(end.time)
            .build()
    }

    fun encrypt(context: Context, keyAlias: KeyAlias, plainText: String) : String {
        val alias = keyAlias.name
        if (!keyStore.containsAlias(alias)) {

            try {
                // The legacy KeyPairGeneratorSpec is tried first. Any exception from getInstance,
                // initialize or generation sends control to the KeyGenParameterSpec path below.
                val generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                generator.initialize(createKeyPairSpec(context, keyAlias))
                generator.generateKeyPair()
            } catch (e: Exception) {
                // Falls back to KeyGenParameterSpec when the legacy spec cannot be used
                val generator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore")
                val start = Calendar.getInstance()
                val end = Calendar.getInstance()
                end.add(Calendar.YEAR, 100)
                val spec = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
                    .setCertificateSubject(X500Principal(String.format("CN=%s", alias)))
                    .setCertificateSerialNumber(BigInteger.valueOf(1000000))
                    .setKeyValidityStart(start.time)
                    .setKeyValidityEnd(end.time)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_PKCS1)
                    .build()
                // The spec declares PKCS1 encryption padding to match the RSA/ECB/PKCS1Padding
                // cipher used by both encrypt and decrypt.
                generator.initialize(spec)
                generator.generateKeyPair()
            }
        }
        return keyStore.getCertificate(alias)
            .let { cert ->
                val publicKey = cert.publicKey
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.ENCRYPT_MODE, publicKey)
                // The plain text becomes UTF-8 bytes and must fit in a single RSA block, because
                // this cipher does not split its input; larger input makes doFinal throw.
                val bytes = cipher.doFinal(plainText.toByteArray())
                // Base64.DEFAULT may insert line breaks, and decrypt decodes with the same flag.
                Base64.encodeToString(bytes, Base64.DEFAULT)
            }
    }

    fun decrypt(keyAlias: KeyAlias, encryptedText: String): String {
        val alias = keyAlias.name
        if (!keyStore.containsAlias(alias)) {
            throw IllegalStateException("$alias is not in KeyStore.")
        }
        // getKey with a null password returns the pair's private key. The decrypted bytes are read
        // back as UTF-8, mirroring encrypt.
        return keyStore.getKey(alias, null)
            .let { key ->
                val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
                cipher.init(Cipher.DECRYPT_MODE, key)
                String(cipher.doFinal(Base64.decode(encryptedText, Base64.DEFAULT)))
            }
    }
}
