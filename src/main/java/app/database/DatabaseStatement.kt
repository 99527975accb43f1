/*
 * Closeable statement that takes Long or nullable String parameters by index, then runs with
 * execute.
 */
package app.database

import java.io.Closeable

interface DatabaseStatement : Closeable {
    fun bindLong(index: Int, value: Long)
    fun bindString(index: Int, value: String?)
    fun execute()
}
