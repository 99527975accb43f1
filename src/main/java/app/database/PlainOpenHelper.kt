/*
 * Opens an unencrypted SQLite database through the framework SQLiteOpenHelper, using a name,
 * factory and version given by the caller. Schema creation and every migration step run against a
 * new PlainSqliteDatabase wrapper. onOpen sets a busy timeout and, on writable connections only,
 * turns on foreign key enforcement. No encryption key is involved anywhere on this path.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import database.migrations.MigrationVersion
import database.migrations.SchemaCreator
import json.requireNonNullValue

class PlainOpenHelper(
    context: Context?,
    name: String?,
    factory: SQLiteDatabase.CursorFactory?,
    version: Int
) : SQLiteOpenHelper(context, name, factory, version), DatabaseOpener {
    override fun openReadable(): SqlDatabase {
        return super.getReadableDatabase().let { PlainSqliteDatabase(it) }
    }

    override fun openWritable(): SqlDatabase {
        return super.getWritableDatabase().let { PlainSqliteDatabase(it) }
    }

    override fun onCreate(db: SQLiteDatabase) {
        SchemaCreator.createTables(PlainSqliteDatabase(db))
    }

    override fun onOpen(database: SQLiteDatabase?) {
        super.onOpen(database)
        val database = database.requireNonNullValue()
        // The busy_timeout query goes straight to the framework database and is stepped with
        // moveToFirst so it runs, so its errors skip the wrapper's exception translation.
        val sqlDatabase = PlainSqliteDatabase(database)
        // sqlite3 のビジータイムアウト時間の設定を変更
        database.rawQuery("PRAGMA busy_timeout = 30000;", null).use { it.moveToFirst() }
        // 外部キー制約をONにする。
        if (!database.isReadOnly) {
            sqlDatabase.execSQL("PRAGMA foreign_keys=ON;")
        }
    }

    override fun onUpgrade(
        database: SQLiteDatabase?,
        oldVersion: Int,
        newVersion: Int
    ) {
        if (oldVersion < newVersion) {
            // One migration runs per step, keyed by the starting version: an upgrade from 5 to 7
            // applies MigrationVersion.of(5) and then of(6), each on its own wrapper.
            for (version in oldVersion until newVersion) {
                val migrationVersion: MigrationVersion = MigrationVersion.of(version.toLong())
                migrationVersion.apply(PlainSqliteDatabase(database.requireNonNullValue()))
            }
        }
    }
}
