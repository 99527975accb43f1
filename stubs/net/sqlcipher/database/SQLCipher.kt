/*
 * Stand-in for SQLCipher for Android (net.zetetic:android-database-sqlcipher), whose native library is built for
 * Android and does not load on the JVM. It holds only the members that app/database/Cipher*.kt call and hands them on
 * to android.database.sqlite. It does NOT encrypt on this host: the key is taken and ignored, and the database file is
 * plain SQLite (SQLite ignores SQLCipher's own PRAGMAs).
 */
package net.sqlcipher.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase as PlatformDatabase
import android.database.sqlite.SQLiteOpenHelper as PlatformOpenHelper

class SQLiteDatabase(private val database: PlatformDatabase) {
    companion object {
        const val CONFLICT_REPLACE = PlatformDatabase.CONFLICT_REPLACE

        /** Nothing to load: the platform's SQLite does the work. */
        @JvmStatic fun loadLibs(context: Context) = Unit
    }

    val isReadOnly: Boolean get() = database.isReadOnly
    fun update(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String?>?) = database.update(table, values, whereClause, whereArgs)
    fun beginTransaction() = database.beginTransaction()
    fun beginTransactionWithListener(listener: SQLiteTransactionListener) = database.beginTransactionWithListener(object : android.database.sqlite.SQLiteTransactionListener {
        override fun onBegin() = listener.onBegin()
        override fun onCommit() = listener.onCommit()
        override fun onRollback() = listener.onRollback()
    })
    fun compileStatement(sql: String) = SQLiteStatement(database.compileStatement(sql))
    fun insertWithOnConflict(table: String, nullColumnHack: String?, values: ContentValues, conflictAlgorithm: Int) = database.insertWithOnConflict(table, nullColumnHack, values, conflictAlgorithm)
    fun insertOrThrow(table: String, nullColumnHack: String?, values: ContentValues) = database.insertOrThrow(table, nullColumnHack, values)
    fun endTransaction() = database.endTransaction()
    fun execSQL(sql: String) = database.execSQL(sql)
    fun execSQL(sql: String, bindArgs: Array<Any?>) = database.execSQL(sql, bindArgs)
    fun rawQuery(sql: String, selectionArgs: Array<String?>?): Cursor = database.rawQuery(sql, selectionArgs)
    fun delete(table: String, whereClause: String?, whereArgs: Array<String?>?) = database.delete(table, whereClause, whereArgs)
    fun query(table: String, columns: Array<String?>?, selection: String?, selectionArgs: Array<String?>?, groupBy: String?, having: String?, orderBy: String?): Cursor =
        database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy)
    fun inTransaction() = database.inTransaction()
    fun setTransactionSuccessful() = database.setTransactionSuccessful()
}

interface SQLiteTransactionListener {
    fun onBegin()
    fun onCommit()
    fun onRollback()
}

class SQLiteStatement(private val statement: android.database.sqlite.SQLiteStatement) {
    fun bindLong(index: Int, value: Long) = statement.bindLong(index, value)
    fun bindString(index: Int, value: String) = statement.bindString(index, value)
    fun close() = statement.close()
    fun execute() = statement.execute()
}

/** Opens the named database through the platform's open helper; the password is not used. */
abstract class SQLiteOpenHelper(context: Context, name: String?, factory: PlatformDatabase.CursorFactory?, version: Int) {
    private val helper = object : PlatformOpenHelper(context, name, factory, version) {
        override fun onCreate(db: PlatformDatabase) = this@SQLiteOpenHelper.onCreate(SQLiteDatabase(db))
        override fun onUpgrade(db: PlatformDatabase, oldVersion: Int, newVersion: Int) = this@SQLiteOpenHelper.onUpgrade(SQLiteDatabase(db), oldVersion, newVersion)
        override fun onOpen(db: PlatformDatabase) = this@SQLiteOpenHelper.onOpen(SQLiteDatabase(db))
    }

    fun getReadableDatabase(password: String): SQLiteDatabase = SQLiteDatabase(helper.readableDatabase)
    fun getWritableDatabase(password: String): SQLiteDatabase = SQLiteDatabase(helper.writableDatabase)
    abstract fun onCreate(db: SQLiteDatabase)
    abstract fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int)
    open fun onOpen(db: SQLiteDatabase?) = Unit
}
