package api

/** app.api.TagApi (labels are the API's tags) under the name that this package's importers use. */
typealias LabelApi = app.api.TagApi
