/*
 * Immutable record of one logged action, with its timestamp and property text.
 */
package app.db

data class ActionLog(
    val actionId: Long,
    val transactionKindId: Long,
    val actionDateTime: Long,
    val scenarioAction: Int,
    val property: String
)
