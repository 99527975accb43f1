/*
 * Runs one of two save jobs, chosen by kind. Kind 0 stores a database change request for
 * DbChangeRequestUseCase, and any other kind writes a config container's JSON into a
 * ConfigFileCache's store file.
 */
package app.dbencryption2

import android.content.Context

import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable

import com.google.firebase.remoteconfig.internal.b

import configstore.ConfigFileCache

class SaveTask(val kind: Int, val target: Any?, val arg: Any?) : Callable<Any?> {

    @Throws(IOException::class)
    override fun call(): Any? {
        if (kind != 0) {
            // Writes the config container's JSON into the store's file
            val cache = target as ConfigFileCache
            val container = arg as b
            val store = cache.store
            // Locking the store serializes writers. MODE_PRIVATE replaces the file's contents, and
            // the stream is closed even if write throws.
            synchronized(store) {
                val stream: FileOutputStream = store.context.openFileOutput(store.fileName, Context.MODE_PRIVATE)
                try {
                    stream.write(container.a.toString().toByteArray(charset("UTF-8")))
                } finally {
                    stream.close()
                }
            }
            return null
        }
        target as DbChangeRequestUseCase
        arg as DbChangeRequestUseCase.DbChangeRequest
        val repository = target.sqliteEncryptionSettingRepository
        val status = arg.toDBChangeRequestStatus()
        // apply writes asynchronously, so the value may reach disk after Unit is returned.
        repository.prefs.edit().putInt("KEY_IS_DB_CHANGE_REQUEST_STATUS", status.value).apply()
        return Unit
    }
}
