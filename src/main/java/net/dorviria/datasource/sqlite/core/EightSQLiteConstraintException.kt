/*
 * Constraint-failure subtype of EightSQLiteException; the wrapping constructor uses the SQLite
 * exception's toString as message and keeps it as cause.
 */
package net.dorviria.datasource.sqlite.core

import android.database.sqlite.SQLiteConstraintException

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class EightSQLiteConstraintException : EightSQLiteException {
    constructor() : super()
    constructor(e: SQLiteConstraintException) : super(e.toString(), e)
}
