/*
 * Passes only Pair items whose second element equals the encryption-request preference key.
 * Non-Pair items throw on the cast.
 */
package app.dbencryption

import io.reactivex.rxjava3.functions.Predicate

object EncryptionStatusFilter : Predicate<Any?> {
    override fun test(item: Any?): Boolean {
        val pair = item as Pair<*, *>
        return pair.second == "KEY_IS_DB_CHANGE_REQUEST_STATUS"
    }
}
