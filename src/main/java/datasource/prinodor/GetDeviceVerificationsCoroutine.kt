/*
 * Fetches device verifications, passing the device id and access token as separate arguments.
 */
package datasource.prinodor

suspend fun ApiProviderHolder.getDeviceVerifications(deviceId: String, accessToken: String) =
    provider.create(provider.errorHandler).getDeviceVerification(deviceId, accessToken)
