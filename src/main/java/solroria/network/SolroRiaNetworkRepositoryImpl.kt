/*
 * Wraps the shared-tag endpoints of a remote service and returns Kotlin Result values. Each public
 * method builds a fresh service from apiProvider, makes one call inside runApiCatching, and on
 * success maps the response into SolroRia domain types. runApiCatching first passes any thrown
 * error through ErrorMapper. It then wraps API, connection and certificate errors as
 * Result.failure and rethrows every other error, so callers must still expect exceptions. The
 * class keeps no state besides apiProvider, and the calls do not depend on one another or on any
 * order.
 */
package solroria.network

import app.api.ApiBuilder
import app.api.ApiError
import app.api.RalriNexService
import app.memo.parameter.UpdateAttachedSharedTagsParameter
import error.ErrorMapper
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.solroria.SolroRiaId
import okhttp3.internal.http2.ConnectionShutdownException
import solroria.SolroRia
import solroria.SolroRiaTab
import solroria.SolroRiaWithTaggedPersonCount

/**
 * 共有タグ関係のRepositoryの実装クラス.
 */
class SolroRiaNetworkRepositoryImpl(private val apiProvider: ApiBuilder<RalriNexService>) {

    /**
     * チームに追加された共有タグを返す.
     */
    suspend fun getSharedTags(
        teamId: TeamId,
        excludeUntagged: Boolean
    ): Result<List<SolroRiaWithTaggedPersonCount>> {
        return runApiCatching {
            // A new service object is created on every call; nothing in this class caches it.
            val api = apiProvider.create(apiProvider.serviceClass)
            // The flag is inverted before sending, so excludeUntagged = true sends false and
            // excludeUntagged = false sends true.
            api.getTeamSharedTags(
                teamId.rawValue,
                !excludeUntagged
            )
        }.map { response ->
            response.sharedTags.map {
                // The team id comes from the argument, not the response, so every returned tag
                // carries the requested teamId.
                SolroRiaWithTaggedPersonCount(
                    SolroRia(
                        SolroRiaId(it.solroRia.id),
                        teamId,
                        it.solroRia.name
                    ),
                    it.taggedPersonCount
                )
            }
        }
    }

    /**
     * 名刺に付与された共有タグを返す.
     */
    suspend fun getSharedTagsAssignedPerson(
        personId: PersonId,
        teamId: TeamId,
        onlyTagged: Boolean
    ): Result<List<SolroRia>> {
        val result = runApiCatching {
            val api = apiProvider.create(apiProvider.serviceClass)
            api.getSharedTags(
                teamId.rawValue,
                personId.value,
                onlyTagged
            )
        }
        // Success and failure are split by hand here because the filter needs both sharedTags and
        // taggedSolroRiaIds from the same response.
        return if (result.isSuccess) {
            val response = result.getOrThrow()
            // Only tags listed in taggedSolroRiaIds are kept, even when onlyTagged is false, so
            // the result never holds a tag the person lacks.
            Result.success(
                response.sharedTags
                    .map { t -> t.solroRia }
                    .filter { t -> response.taggedSolroRiaIds.contains(t.id) }
                    .map { resp ->
                        SolroRia(
                            SolroRiaId(resp.id),
                            teamId,
                            resp.name
                        )
                    }
            )
        } else {
            // When isSuccess is false, exceptionOrNull holds the failure, so the mapped error from
            // runApiCatching is passed on unchanged.
            Result.failure(result.exceptionOrNull()!!)
        }
    }

    /**
     * 名刺の指定の共有タグを削除する.
     */
    suspend fun removeSolroRiaAssignedPerson(
        personId: PersonId,
        teamId: TeamId,
        solroRiaId: SolroRiaId,
        solroRiaTab: SolroRiaTab,
        applyToSubCards: Boolean
    ): Result<Unit> {
        // The when is exhaustive, so a new SolroRiaTab value fails to compile until it has a
        // target string.
        val targetType =
            when (solroRiaTab) {
                SolroRiaTab.MY_PAGE -> "myhome"
                SolroRiaTab.PROFILE -> "profile"
            }
        return runApiCatching {
            val api = apiProvider.create(apiProvider.serviceClass)
            // The endpoint takes a list of ids; this method sends a single-element list holding
            // the person id as a string.
            api.untagPeople(
                teamId.rawValue,
                solroRiaId.id,
                applyToSubCards,
                listOf(personId.value.toString()),
                targetType
            )
        }
    }

    /**
     * Sends the given tag ids, converted to their raw id values, in one request, with
     * applyToSubCards carried in the untagFromSubCards field; an empty list is sent as an empty
     * list.
     */
    suspend fun updateAttachedSharedTags(
        teamId: TeamId,
        personId: PersonId,
        solroRiaIds: List<SolroRiaId>,
        applyToSubCards: Boolean
    ): Result<Unit> {
        val parameter =
            UpdateAttachedSharedTagsParameter(
                solroRiaIds = solroRiaIds.map { it.id },
                untagFromSubCards = applyToSubCards
            )

        return runApiCatching {
            val api = apiProvider.create(apiProvider.serviceClass)
            api.updateSharedTags(teamId.rawValue, personId.value, parameter)
        }
    }

    /**
     * 通信・API由来のエラーのみ失敗として返し、それ以外の例外は再送出する.
     */
    private inline fun <T> runApiCatching(block: () -> T): Result<T> =
        try {
            // Because runApiCatching is inline, the block can call suspend API methods from the
            // surrounding suspend function.
            Result.success(block())
        } catch (e: Throwable) {
            // The checks below test the mapped error, not the original e, and that mapped error is
            // what gets returned or thrown.
            val error = ErrorMapper.map(e)
            if (error is ApiError ||
                error is SocketTimeoutException ||
                error is ConnectException ||
                error is UnknownHostException ||
                error is ConnectionShutdownException ||
                error is CertPathValidatorException ||
                error is SSLHandshakeException ||
                error is CertificateException
            ) {
                Result.failure(error)
            } else {
                // Any mapped error outside the listed types leaves the public method as an
                // exception instead of becoming a Result.
                throw error
            }
        }
}
