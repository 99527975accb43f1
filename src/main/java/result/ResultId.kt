package result

/** The id of a recommendation result that led to a link request (sent as recommend[result_id]). */
data class ResultId(val value: String)
