/*
 * Adapts a SQLCipher database to SqlDatabase and forwards each call to the wrapped instance.
 * compileStatement, insert, execSQL and upsertRecentAccess rethrow framework SQLiteExceptions as
 * EightSQLiteConstraintException or EightSQLiteException. Update, delete, the query calls,
 * insertOrReplaceLabel and the transaction calls let exceptions through unchanged. Callers can
 * drive transactions by hand with beginTransaction, setTransactionSuccessful and endTransaction,
 * or use runInTransaction, which runs that sequence around a block.
 */
package app.database

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteConstraintException
import android.database.sqlite.SQLiteException
import net.dorviria.datasource.sqlite.core.EightSQLiteConstraintException
import net.dorviria.datasource.sqlite.core.EightSQLiteException
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SQLiteTransactionListener

/**
 * database is public, so callers can reach SQLCipher calls that SqlDatabase does not declare.
 */
class CipherSqliteDatabase(val database: SQLiteDatabase) : SqlDatabase {
    override fun update(
        table: String,
        values: ContentValues,
        whereClause: String,
        whereArgs: Array<String?>?
    ) = database.update(table, values, whereClause, whereArgs)

    /**
     * The block's result is returned only after setTransactionSuccessful. If the block throws,
     * that call is skipped, and endTransaction in finally ends the transaction unsuccessfully
     * before the exception propagates.
     */
    override fun <T> runInTransaction(block: SqlDatabase.() -> T): T {
        return try {
            beginTransaction()
            block(this)
                .also { setTransactionSuccessful() }
        } finally {
            endTransaction()
        }
    }

    override fun beginTransaction() {
        database.beginTransaction()
    }

    override fun beginTransactionWithListener(
        transactionListener: CommitListener
    ) {
        // Adapts the CommitListener to SQLCipher's listener type; only commits reach it.
        database.beginTransactionWithListener(CipherTransactionListener(transactionListener))
    }

    override fun compileStatement(sql: String): DatabaseStatement {
        return try {
            CipherStatement(database.compileStatement(sql))
        } catch (sqe: SQLiteException) {
            // The constraint case is tested first because SQLiteConstraintException is a subclass
            // of SQLiteException; the original exception is passed to the wrapper.
            throw when (sqe) {
                is SQLiteConstraintException -> EightSQLiteConstraintException(sqe)
                else -> EightSQLiteException(sqe)
            }
        }
    }

    override fun insertOrReplaceLabel(values: ContentValues): Long {
        // CONFLICT_REPLACE deletes any existing LABELS row that breaks a uniqueness constraint,
        // inserts the new one and returns its row ID; exceptions here are not translated.
        return database.insertWithOnConflict(
            "LABELS",
            null,
            values,
            SQLiteDatabase.CONFLICT_REPLACE
        )
    }

    override fun insert(table: String, values: ContentValues): Long {
        return try {
            // insertOrThrow raises an exception on failure instead of returning -1, so a failed
            // insert goes through the translation below.
            database.insertOrThrow(table, null, values)
        } catch (sqe: SQLiteException) {
            throw when (sqe) {
                is SQLiteConstraintException -> EightSQLiteConstraintException(sqe)
                else -> EightSQLiteException(sqe)
            }
        }
    }

    override fun endTransaction() = database.endTransaction()

    override fun execSQL(sql: String) {
        try {
            database.execSQL(sql)
        } catch (sqe: SQLiteException) {
            throw when (sqe) {
                is SQLiteConstraintException -> EightSQLiteConstraintException(sqe)
                else -> EightSQLiteException(sqe)
            }
        }
    }

    override fun upsertRecentAccess(bindArgs: Array<Any?>) {
        try {
            // bindArgs must hold PERSON_ID and then LAST_DISPLAY_DATETIME; OR REPLACE swaps out
            // any existing row that conflicts on a unique key.
            database.execSQL(
                "INSERT OR REPLACE INTO RECENTACCESS (PERSON_ID, LAST_DISPLAY_DATETIME)\n VALUES (?, ?);",
                bindArgs
            )
        } catch (sqe: SQLiteException) {
            throw when (sqe) {
                is SQLiteConstraintException -> EightSQLiteConstraintException(sqe)
                else -> EightSQLiteException(sqe)
            }
        }
    }

    override fun rawQuery2(
        sql: String,
        selectionArgs: Array<String?>?
    ): Cursor = database.rawQuery(sql, selectionArgs)

    override fun delete(
        table: String,
        whereClause: String?,
        whereArgs: Array<String?>?
    ) = database.delete(table, whereClause, whereArgs)

    /**
     * Grouping and HAVING are always null, so this call only offers filtering and ordering.
     */
    override fun query2(
        table: String,
        columns: Array<String?>?,
        selection: String,
        selectionArgs: Array<String?>?,
        orderBy: String?
    ): Cursor = database.query(table, columns, selection, selectionArgs, null, null, orderBy)

    override fun inTransaction() = database.inTransaction()

    override fun setTransactionSuccessful() = database.setTransactionSuccessful()

    /**
     * Begin and rollback events are ignored; only onCommit is forwarded.
     */
    class CipherTransactionListener(private val commitListener: CommitListener) :
        SQLiteTransactionListener {
        override fun onBegin() {}
        override fun onCommit() = commitListener.onCommit()
        override fun onRollback() {}
    }
}
