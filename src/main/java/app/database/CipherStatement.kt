/*
 * Adapts a SQLCipher compiled statement to DatabaseStatement and forwards each call unchanged.
 */
package app.database

import net.sqlcipher.database.SQLiteStatement

class CipherStatement(private val statement: SQLiteStatement) : DatabaseStatement {
    override fun bindLong(index: Int, value: Long) = statement.bindLong(index, value)
    /**
     * A null value throws NullPointerException here before the statement is reached.
     */
    override fun bindString(index: Int, value: String?) = statement.bindString(index, value!!)
    override fun close() = statement.close()
    override fun execute() = statement.execute()
}
