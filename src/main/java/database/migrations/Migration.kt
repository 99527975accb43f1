/*
 * One schema change step, run against an open database by apply.
 */
package database.migrations

import app.database.SqlDatabase

interface Migration {
    fun apply(db: SqlDatabase)
}
