package datasource.prinodor

import retrofit.model.CreateAuthParameter

/**
 * The result type is inferred from createAuthorization; a service is created each call.
 */
suspend fun ApiProviderHolder.createAuthCode(request: CreateAuthParameter) =
    provider.create(provider.errorHandler).createAuthorization(request)
