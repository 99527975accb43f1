package app.ralrinex

import app.api.ApiError
import app.api.RalriNexService
import app.memo.parameter.CreateRalriNexParameter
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

internal suspend fun createRalriNexSuspendLambda(
    repository: RalriNexNetworkRepositoryImpl,
    teamId: TeamId,
    personId: PersonId,
    request: CreateRalriNexParameter,
): Result<RalriNex> {
    // Building the service and making the call both sit inside runCatching, so a failure in either
    // goes through the same mapping.
    val result = runCatching {
        val apiService = repository.apiProvider.create<RalriNexService>(repository.apiProvider.errorHandler)
        apiService.createRalriNex(teamId.rawValue, personId.value, request)
    }
    // A success is returned untouched; only failures go on to be mapped.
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
    // The mapped error is rethrown, not the raw cause.
    throw error
}
