/*
 * Unchecked exception for SQLite failures under EightSQLException; wrapping a SQLiteException
 * copies its toString into the message and keeps it as the cause.
 */
package net.dorviria.datasource.sqlite.core

import android.database.sqlite.SQLiteException

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
open class EightSQLiteException : EightSQLException {
    constructor(message: String?, exp: Throwable?) : super(message, exp)
    constructor() : super()
    constructor(e: SQLiteException) : super(e.toString(), e)
}
