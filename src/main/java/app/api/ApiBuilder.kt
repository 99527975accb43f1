package app.api

import retrofit2.Retrofit

/**
 * Each create call adds its pair of factories to a copy of the shared builder. Retrofit uses the
 * first factory that accepts a type.
 */
class ApiBuilder<Api> constructor(
    val builder: Retrofit.Builder,
    val cls: Class<Api>,
    val defaultErrorHandler: ErrorHandler
) {
    // Registers the factories on a copy of the shared builder and creates the API proxy.
    fun create(errorHandler: ErrorHandler): Api =
        builder.build().newBuilder()
            .addCallAdapterFactory(ReactiveCallAdapterFactory(errorHandler))
            .addConverterFactory(ApiConverterFactory())
            .build()
            .create(cls)

    // Callers name the held class and handler in several ways; each gives the same two values.
    val apiClass: Class<Api> get() = cls
    val apiType: Class<Api> get() = cls
    val serviceClass: Class<Api> get() = cls
    val client: Class<Api> get() = cls
    val errorHandler: ErrorHandler get() = defaultErrorHandler
    val config: ErrorHandler get() = defaultErrorHandler

    fun create(): Api = create(defaultErrorHandler)

    // Other names callers give the two create calls.
    fun build(errorHandler: ErrorHandler): Api = create(errorHandler)
    fun provide(): Api = create()
    fun provide(apiClass: Class<Api>): Api = create(apiClass)
    fun createApi(apiClass: Class<Api>): Api = create(apiClass)
    fun buildSuspend(apiClass: Class<Api>): Api = create(apiClass)

    fun create(apiClass: Class<Api>): Api =
        builder.build().newBuilder()
            .addCallAdapterFactory(ReactiveCallAdapterFactory(defaultErrorHandler))
            .addConverterFactory(ApiConverterFactory())
            .build()
            .create(apiClass)
}
