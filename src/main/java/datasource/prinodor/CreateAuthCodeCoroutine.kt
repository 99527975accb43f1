/*
 * Sends an authorization-code request through an API instance created with the provider's own
 * error handler.
 */
package datasource.prinodor

import retrofit.model.CreateAuthParameter2

suspend fun ApiProviderHolder.createAuthCode(request: CreateAuthParameter2) =
    provider.create(provider.errorHandler).createAuthorization(request)
