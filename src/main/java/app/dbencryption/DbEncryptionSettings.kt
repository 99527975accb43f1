/*
 * Reads a pending database-encryption change from private preferences as a DbEncryptionChange and
 * tells whether one is pending.
 */
package app.dbencryption

import android.content.Context
import android.content.SharedPreferences
import app.settings.DbEncryptionChange

class DbEncryptionSettings(context: Context) {
    val prefs =
            context.getSharedPreferences("sqliteEncryptionSetting", Context.MODE_PRIVATE)

    /**
     * A missing key falls back to NONE's value. A stored integer that matches no
     * DbEncryptionChange value throws IllegalArgumentException.
     */
    val changeRequestStatus : DbEncryptionChange
        get() = prefs
                .getInt("KEY_IS_DB_CHANGE_REQUEST_STATUS", DbEncryptionChange.NONE.value)
                .let { requestStatus ->
                    DbEncryptionChange.values().find { it.value == requestStatus }
                    ?: throw IllegalArgumentException("value is $requestStatus")
                }


    val isChangeRequested : Boolean
        get() = when(changeRequestStatus){
            DbEncryptionChange.NONE -> false
            DbEncryptionChange.CHANGE_TO_ENCRYPTED_DB -> true
            DbEncryptionChange.CHANGE_TO_NORMAL_DB -> true
        }
}
