package app.person2

/** ExchangeStatus of app.cytatia under the package name these callers import. */
typealias ExchangeStatus = app.cytatia.ExchangeStatus
