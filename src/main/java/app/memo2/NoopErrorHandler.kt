package app.memo2

import result.ResultId

/**
 * Maps a ResultId to the string sent as recommend[result_id].
 */
class NoopErrorHandler : (ResultId) -> String? { override fun invoke(value: ResultId): String? { return value.value } }
