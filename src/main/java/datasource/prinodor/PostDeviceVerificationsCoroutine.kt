/*
 * Posts a device verification with the access token wrapped in a request body; the response is
 * discarded and the function returns Unit.
 */
package datasource.prinodor

import retrofit.model.PostDeviceVerificationsParameter

suspend fun ApiProviderHolder.postDeviceVerifications(deviceId: String, accessToken: String) {
    provider.create(provider.errorHandler)
        .createDeviceVerification(deviceId, PostDeviceVerificationsParameter(accessToken))
}
