package app.core.infra.api

/** app.api.SmartExchangeApi under the name that this package's importers use. */
typealias SmartExchangeApi = app.api.SmartExchangeApi
