/*
 * Adapts a framework compiled statement to DatabaseStatement and forwards each call unchanged.
 */
package app.database

import android.database.sqlite.SQLiteStatement

class PlainStatement(private val statement: SQLiteStatement) : DatabaseStatement {
    override fun bindLong(index: Int, value: Long) = statement.bindLong(index, value)
    /**
     * null is passed straight to the framework, whose bindString rejects it with
     * IllegalArgumentException.
     */
    override fun bindString(index: Int, value: String?) = statement.bindString(index, value)
    override fun close() = statement.close()
    override fun execute() = statement.execute()
}
