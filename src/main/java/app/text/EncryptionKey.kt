/*
 * Holds a key either as text, which toString returns unchanged, or as raw bytes.
 */
package app.text

sealed class EncryptionKey {
    class TextKey(val rawKey: String): EncryptionKey(){
        override fun toString(): String {
            return rawKey
        }
    }

    class RawKey(val rawKey: ByteArray): EncryptionKey()
}
