/*
 * Wraps an ExchangeAndEnterAction so it can be passed as one object.
 */
package library.ui

class ExchangeActionsHolder(val actions: ExchangeAndEnterAction)
