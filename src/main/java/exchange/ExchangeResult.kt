package exchange

import java.util.Date

/** The outcome of one smart exchange, as the server reports it (SmartExchangeNetworkRepositoryImpl). */
data class ExchangeResult(
    val id: String,
    val createdAt: Date,
    val updatedAt: Date,
    val status: ExchangeStatus,
    val exchangedAt: Date,
    val publisherPersonId: Long,
    val receiverPersonId: Long,
    val property: String,
    val tokenId: String,
    // Set only for SAVED_AS_FRIEND, from person_id in the property JSON.
    val personId: Long?,
) {
    /** The server's status number for each outcome. */
    enum class ExchangeStatus(val value: Int) {
        ALREADY_EXCHANGED(0),
        EXCHANGED_NOW(1),
        SAVED_AS_FRIEND(2),
    }
}
