package app.ralrinex

import app.api.ApiError
import app.api.RalriNexService
import error.ErrorMapper
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PersonId
import okhttp3.internal.http2.ConnectionShutdownException
import retrofit.model.PeopleRalriNexResult
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException

internal suspend fun getRalriNexTemplatesSuspendLambda(
    repository: RalriNexNetworkRepositoryImpl,
    teamId: TeamId,
    personId: PersonId,
): Result<PeopleRalriNexResult> {
    val result = runCatching {
        val apiService = repository.apiProvider.create<RalriNexService>(repository.apiProvider.errorHandler)
        apiService.getRalriNexTemplates(teamId.rawValue, personId.value)
    }
    // A successful result is returned as is and skips the mapping.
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
    // What is thrown here is the mapped error, not the original cause.
    throw error
}
