package app.ralrinex

import app.api.ApiError
import app.api.RalriNexService
import error.ErrorMapper
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.ralrinex.RalriNexId
import okhttp3.internal.http2.ConnectionShutdownException
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException

internal suspend fun deleteRalriNexSuspendLambda(
    repository: RalriNexNetworkRepositoryImpl,
    teamId: TeamId,
    personId: PersonId,
    ralriNexId: RalriNexId,
): Result<Unit> {
    val result = runCatching {
        val apiService = repository.apiProvider.create<RalriNexService>(repository.apiProvider.errorHandler)
        val response = apiService.deleteRalriNex(teamId.rawValue, personId.value, ralriNexId.id)
        // The delete call returns a Response instead of throwing on an error status. Without this
        // check, a 4xx or 5xx reply would count as a successful delete.
        if (!response.isSuccessful) {
            throw HttpException(response)
        }
    }
    val cause = result.exceptionOrNull() ?: return result
    val error = ErrorMapper.toDomainError(cause)
    // API and connection failures become a failed result; anything else propagates
    if (
        error !is ApiError
        && error !is SocketTimeoutException
        && error !is ConnectException
        && error !is UnknownHostException
        && error !is ConnectionShutdownException
        && error !is CertPathValidatorException
        && error !is SSLHandshakeException
        && error !is CertificateException
    ) {
        throw error
    }
    // Example: an ApiError with status 404 and message shared_memo_not_found gives success. A 404
    // with any other message, or any other status, gives failure.
    return when (error) {
        is ApiError -> {
            // A memo that no longer exists counts as deleted
            if (error.hasStatusAndMessage(404, "shared_memo_not_found")) {
                Result.success(Unit)
            } else {
                Result.failure(error)
            }
        }

        else -> Result.failure(error)
    }
}
