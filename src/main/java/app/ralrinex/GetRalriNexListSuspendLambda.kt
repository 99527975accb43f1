package app.ralrinex

import app.api.ApiError
import app.api.RalriNexService
import error.ErrorMapper
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PersonId
import okhttp3.internal.http2.ConnectionShutdownException
import retrofit.model.RalriNex
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException

internal suspend fun getRalriNexListSuspendLambda(
    repository: RalriNexNetworkRepositoryImpl,
    teamId: TeamId,
    personId: PersonId,
    includeHidden: Boolean,
): Result<List<RalriNex>> {
    val result = runCatching {
        val apiService = repository.apiProvider.create<RalriNexService>(repository.apiProvider.errorHandler)
        // Conversion through toRalriNex runs inside runCatching, so a failure on any one item
        // fails or throws for the whole list; an empty list gives an empty success.
        apiService.getSharedMemos(teamId.rawValue, personId.value, includeHidden).sharedMemos.map { ralriNex ->
            repository.toRalriNex(ralriNex)
        }
    }
    // On success the converted list is returned as is.
    val cause = result.exceptionOrNull() ?: return result
    val error = ErrorMapper.toDomainError(cause)
    // API and connection failures become a failed result; anything else propagates
    if (
        error is ApiError
        || error is SocketTimeoutException
        || error is ConnectException
        || error is UnknownHostException
        || error is ConnectionShutdownException
        || error is CertPathValidatorException
        || error is SSLHandshakeException
        || error is CertificateException
    ) {
        return Result.failure(error)
    }
    // Errors outside the API and connection set are rethrown in mapped form rather than returned.
    throw error
}
