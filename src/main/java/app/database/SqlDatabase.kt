/*
 * Declares the database operations the app uses. The package implements it over both SQLCipher and
 * framework SQLite, so callers do not depend on whether the file is encrypted.
 */
package app.database

import android.content.ContentValues
import android.database.Cursor

interface SqlDatabase {
    fun update(table: String, values: ContentValues, whereClause: String, whereArgs: Array<String?>?): Int

    /**
     * Runs block with this database as receiver inside one transaction and returns its result.
     */
    fun <T> runInTransaction(block: SqlDatabase.() -> T): T

    fun beginTransaction()

    /**
     * The listener is notified when the transaction commits.
     */
    fun beginTransactionWithListener(transactionListener: CommitListener)

    fun compileStatement(sql: String): DatabaseStatement

    fun insertOrReplaceLabel(values: ContentValues): Long

    fun insert(table: String, values: ContentValues): Long

    fun endTransaction()

    fun execSQL(sql: String)

    fun upsertRecentAccess(bindArgs: Array<Any?>)

    fun rawQuery2(sql: String, selectionArgs: Array<String?>?): Cursor

    /** rawQuery2 under the name most callers use. */
    fun rawQuery(sql: String, selectionArgs: Array<String?>?): Cursor = rawQuery2(sql, selectionArgs)

    fun delete(table: String, whereClause: String?, whereArgs: Array<String?>?): Int

    /**
     * Cursors returned by query2, rawQuery2 and rawQuery belong to the caller, who must close
     * them.
     */
    fun query2(table: String, columns: Array<String?>?, selection: String, selectionArgs: Array<String?>?, orderBy: String?): Cursor

    fun inTransaction(): Boolean

    fun setTransactionSuccessful()
}
