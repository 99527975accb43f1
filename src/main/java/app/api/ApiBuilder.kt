package app.api

import retrofit2.Retrofit

/**
 * Each create call appends another pair of factories to the same shared builder. Retrofit uses the
 * first factory that accepts a type.
 */
internal class ApiBuilder<Api> constructor(
    val builder: Retrofit.Builder,
    val cls: Class<Api>,
    val defaultErrorHandler: ErrorHandler
) {
    // Registers the factories on the shared builder and creates the API proxy.
    fun create(errorHandler: ErrorHandler): Api =
        builder
            .addCallAdapterFactory(ReactiveCallAdapterFactory(errorHandler))
            .addConverterFactory(ApiConverterFactory())
            .build()
            .create(cls)
}
