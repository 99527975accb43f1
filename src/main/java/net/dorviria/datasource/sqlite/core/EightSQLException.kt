/*
 * Base unchecked exception for this data layer; the no-argument constructor leaves message and
 * cause null.
 */
package net.dorviria.datasource.sqlite.core

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
open class EightSQLException : RuntimeException {
    constructor(message: String?, exp: Throwable?) : super(message, exp)
    constructor() : super(null, null)
}
