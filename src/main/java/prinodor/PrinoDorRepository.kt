/*
 * Wraps the account-link endpoints of ApiProviderHolder in suspend functions that return Result.
 * Each runs its request inside the private catching helper. Two of the calls also map between the
 * domain and network models: one before the request and one after it.
 */
package prinodor

import app.auth2.DeviceVerificationResult
import datasource.prinodor.ApiProviderHolder
import datasource.prinodor.createAuthCode
import datasource.prinodor.getClientInfo
import datasource.prinodor.getDeviceVerifications
import datasource.prinodor.postDeviceVerifications
import kotlinx.coroutines.CancellationException
import net.dorviria.domain.prinodor.CreateAuthParameter
import retrofit.model.ClientInfoResponse
import retrofit.model.CreateAuthParameter2
import retrofit.model.CreateAuthResponse

/**
 * The account-link (digital card login) calls of the server, each returned as a Result: a failed
 * request becomes a failure, and only cancellation is thrown on.
 */
class PrinoDorRepository(private val api: ApiProviderHolder) {

    suspend fun getClientInfo(clientId: String): Result<ClientInfoResponse> =
        catching { api.getClientInfo(clientId) }

    suspend fun createAuthCode(parameter: CreateAuthParameter): Result<CreateAuthResponse> =
        catching {
            // Copies the domain CreateAuthParameter field by field into the network
            // CreateAuthParameter2. A field added to either type has to be copied here too.
            api.createAuthCode(
                CreateAuthParameter2(
                    responseType = parameter.responseType,
                    clientId = parameter.clientId,
                    state = parameter.state,
                    callbackUrl = parameter.callbackUrl,
                    codeChallenge = parameter.codeChallenge,
                    codeChallengeMethod = parameter.codeChallengeMethod,
                    returnUrl = parameter.returnUrl,
                    deviceId = parameter.deviceId,
                )
            )
        }

    suspend fun getDeviceVerifications(clientId: String, deviceId: String): Result<DeviceVerificationResult> =
        catching {
            // Builds DeviceVerificationResult from the response by position, so the argument order
            // must follow the constructor's parameter order.
            with(api.getDeviceVerifications(clientId, deviceId)) {
                DeviceVerificationResult(
                    verified, state, codeChallenge, codeChallengeMethod, callbackUrl, responseType,
                    returnUrl, pin, pinExpiredInSeconds
                )
            }
        }

    /**
     * The call's value is discarded as Unit, so success only means the request did not throw.
     */
    suspend fun completeDeviceVerification(clientId: String, deviceId: String): Result<Unit> =
        catching { api.postDeviceVerifications(clientId, deviceId) }

    /**
     * It is inline, so the suspend API calls inside each block can run within it.
     */
    private inline fun <T> catching(block: () -> T): Result<T> =
        try {
            Result.success(block())
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so it has to be caught first and
            // rethrown. Otherwise a cancelled coroutine would come back as a failed request.
            throw e
        } catch (e: Exception) {
            // Only Exceptions become failures; Errors are not caught here and pass through.
            Result.failure(e)
        }
}
