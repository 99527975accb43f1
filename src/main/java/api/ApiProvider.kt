package api

/** app.api.ApiProvider under the name that this package's importers use. */
typealias ApiProvider<Api> = app.api.ApiProvider<Api>
