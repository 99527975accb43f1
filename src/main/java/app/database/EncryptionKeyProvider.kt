/*
 * Returns the rawKey of the shared HexDigits.encryptionKey each time it is invoked.
 */
package app.database

import app.dbencryption.HexDigits

class EncryptionKeyProvider : () -> String {
    override fun invoke(): String = HexDigits.encryptionKey.rawKey
}
