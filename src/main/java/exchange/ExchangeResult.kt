package exchange

/** ExchangeResult of app.cytatia under the package name these callers import. */
typealias ExchangeResult = app.cytatia.ExchangeResult
