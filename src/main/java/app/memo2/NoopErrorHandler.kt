package app.memo2

import result.ResultId

/**
 * Maps every ResultId to null, so anything mapped through it yields no string.
 */
class NoopErrorHandler : (ResultId) -> String? { override fun invoke(value: ResultId): String? { return null } }
