/*
 * Callback that receives a viewing URL when an exchange-and-enter is requested.
 */
package library.ui

interface ExchangeAndEnterAction {
    fun exchangeAndEnter(viewingUrl: String)
}
