package gardatec

/** Thrown when the server answers a card exchange with a result status that the app does not know. */
class UnknownExchangeStatus(val status: Int) : IllegalStateException("unknown exchange result status: $status")
