package exchange

/**
 * The protocol version two phones agree on at the start of a touch exchange; [version] is the byte each side
 * sends (0 ends the list, so versions start at 1).
 */
enum class ExchangeVersion(val version: Int) {
    V1(1),
}
