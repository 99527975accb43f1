package api

/** app.api.ApiError, the API's error with its HTTP status, under the name that this package's importers use. */
typealias ApiException = app.api.ApiError
