package app.dbencryption

import mc.i_2

object EncryptionStatusFilter : i_2<Any?> {
    override fun test(item: Any?): Boolean {
        // A null or non-Pair item throws. Only the change-status key matches.
        val pair = item as Pair<*, *>
        return pair.second == "KEY_IS_DB_CHANGE_REQUEST_STATUS"
    }
}
