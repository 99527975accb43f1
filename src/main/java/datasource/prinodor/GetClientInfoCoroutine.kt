/*
 * Fetches client info by id, creating the API with the provider's error handler.
 */
package datasource.prinodor

suspend fun ApiProviderHolder.getClientInfo(id: String) =
    provider.create(provider.errorHandler).getClientInfo(id)
