package app.core.api.service

/** app.api.ApiProvider under the name that this package's importers use. */
typealias ApiProvider<Api> = app.api.ApiProvider<Api>
