package exchange

/**
 * How a smart-exchange token is used; [source] is the value sent as the "source" field when the token is
 * issued (POST /smart_exchange/tokens.json).
 */
enum class ExchangeMethod(val source: Int) {
    TOUCH_EXCHANGE(1),
}
