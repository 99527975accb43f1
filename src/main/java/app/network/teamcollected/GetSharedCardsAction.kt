/*
 * Fetches the collected cards for one team and person through the API service that the outer
 * repository creates, converts each entry with that repository's toPersonDetail extension, and
 * wraps the list in a Result. Any thrown error first goes through ErrorMapper.map. Only mapped
 * API, network and certificate exceptions become Result.failure; every other exception is thrown
 * again to the caller.
 */
package app.network.teamcollected

import app.api.ApiError
import app.api.RalriNexService
import error.ErrorMapper
import garrino.EvdeNo
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PersonId
import okhttp3.internal.http2.ConnectionShutdownException

/**
 * 共有名刺一覧を取得するアクション。
 */
class GetSharedCardsAction internal constructor(
    private val outerRepository: PersonDetailFetcher,
    private val teamId: TeamId,
    private val personId: PersonId
) {
    suspend fun run(): Result<List<EvdeNo>> = try {
        val apiProvider = outerRepository.apiProvider
        // The instance from createApi is cast; if the cast fails, that exception goes through the
        // catch below like any other.
        val api = apiProvider.createApi(apiProvider.apiClass) as RalriNexService

        Result.success(
            api.getCollectedCards(teamId.rawValue, personId.value)
                .collectedCards
                .map { with(outerRepository) { it.toPersonDetail() } }
        )
    } catch (throwable: Throwable) {
        val mappedException = ErrorMapper.map(throwable)
        // 通信系の例外だけ failure として返し、それ以外は投げ直す
        if (mappedException !is ApiError &&
            mappedException !is SocketTimeoutException &&
            mappedException !is ConnectException &&
            mappedException !is UnknownHostException &&
            mappedException !is ConnectionShutdownException &&
            mappedException !is CertPathValidatorException &&
            mappedException !is SSLHandshakeException &&
            mappedException !is CertificateException
        ) {
            // Other errors, such as an exception from toPersonDetail, escape run instead of
            // becoming a failure value.
            throw mappedException
        }
        Result.failure(mappedException)
    }
}
