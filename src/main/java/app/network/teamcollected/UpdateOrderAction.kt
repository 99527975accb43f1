/*
 * Sends a request to change the priority of a target person's card, scoped to the given team and
 * person, with enabled sent as isFirst in the request body. It returns the card list from the
 * response, each entry converted through the outer repository's toPersonDetail extension. Any
 * thrown error is passed through ErrorMapper.map. Only API, network and certificate exceptions
 * become Result.failure; any other exception is rethrown.
 */
package app.network.teamcollected

import app.api.ApiError
import app.api.RalriNexService
import app.memo.parameter.PostCollectedCardsUpdateOrderParameter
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
 * 自分の共有名刺の優先順を変更するアクション。
 */
class UpdateOrderAction internal constructor(
    private val outerRepository: PersonDetailFetcher,
    private val teamId: TeamId,
    private val personId: PersonId,
    private val targetPersonId: PersonId,
    private val enabled: Boolean
) {
    suspend fun run(): Result<List<EvdeNo>> = try {
        val apiProvider = outerRepository.apiProvider
        val api = apiProvider.createApi(apiProvider.apiClass) as RalriNexService

        // The success value is the list in this call's own response, so no separate fetch is made
        // here.
        Result.success(
            api.updateCardOrder(
                teamId = teamId.rawValue,
                cardPersonId = personId.value,
                parameter = PostCollectedCardsUpdateOrderParameter(
                    targetPersonId = targetPersonId.value,
                    isFirst = enabled,
                ),
            )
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
            throw mappedException
        }
        // Callers receive the listed types as a failure value to inspect; every other type
        // propagates from run as an exception.
        Result.failure(mappedException)
    }
}
