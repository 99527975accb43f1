/*
 * Removes the UNSENTNONLOGEDINACTIONLOGS table outright, discarding any rows it still holds.
 */
package database.migrations

import app.database.SqlDatabase

object DropNonLoggedInLogsMigration : Migration {
    override fun apply(db: SqlDatabase) {
        val sql = "DROP TABLE UNSENTNONLOGEDINACTIONLOGS;"
        db.execSQL(sql)
    }
}
