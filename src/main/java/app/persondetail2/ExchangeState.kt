package app.persondetail2

import option.Option

/**
 * Where a card exchange with the shown person stands, as the person detail header reads it from
 * the person's relation and exchange status.
 */
sealed class ExchangeState {
    /** No exchange to offer: a friend, a private person, or a member with no request. */
    object None : ExchangeState()

    /** An exchange request can be sent. */
    object Requestable : ExchangeState()

    /** A request has been sent and waits for an answer. */
    object RequestSent : ExchangeState()

    /** The person sent a request, with its message if there was one. */
    data class RequestReceived(val requestMessage: Option<String>) : ExchangeState()
}
