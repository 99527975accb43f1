package app.api

/** The API builder under the name these callers use. */
typealias ApiProvider<Api> = ApiBuilder<Api>
