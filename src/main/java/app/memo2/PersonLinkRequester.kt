/*
 * Sends a connection request for a person and maps API failures onto LinkError values.
 * sendLinkRequest builds a PeopleApi client and posts the person id, the reason's integer code and
 * the optional email, message and recommend result id. It saves the returned person node through
 * PersonNodeConsumer, maps the response with DiscardJsonMapper, lets AlreadyLinkedErrorHandler
 * supply a value on error, and hands the Single to the dispatcher. LinkErrorClassifier is a
 * standalone Throwable-to-LinkError mapper; sendLinkRequest does not call it.
 */
package app.memo2

import app.api.ApiBuilder
import app.api.ApiError
import app.api.PeopleApi
import app.valvilia.DiscardJsonMapper

import io.reactivex.rxjava3.exceptions.CompositeException

import net.dorviria.domain.person.PersonId

import option.Option

import person.header.PersonWriter

import result.ResultId

import usecase.UseCase
import usecase.UseCaseExecutor


class PersonLinkRequester(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PeopleApi>,
    val personDetailRepository: PersonWriter,
) : UseCase {

    /**
     * The integer sent to the API as the request's reason, for example RECOMMEND sends 2.
     */
    enum class LinkReason(private val value: Int) {
        SEARCH(1),
        RECOMMEND(2),
        LIKE_LIST(3),
        PERSON_DETAIL(4);

        fun toInt(): Int = value
    }

    enum class LinkError {
        UNKNOWN,
        NOT_FOUND, // 404
        NOT_AUTHORIZED, // 400
        UNMATCHED_EMAIL, // 400
        ALREADY_LINKED, // 400
        REQUEST_FOR_ME, // 400
        TEMPORARY_BLOCKED, // 400
    }

    /**
     * The branches are tested in order, so each specific 400 code must come before the bare
     * hasStatus(400) check.
     */
    object LinkErrorClassifier {
        fun classify(e: Throwable): LinkError = when (e) {
            is ApiError -> when {
                e.hasStatus(404) -> LinkError.NOT_FOUND

                e.hasStatusAndCode(400, 900) -> {
                    LinkError.NOT_AUTHORIZED
                }

                e.hasStatusAndCode(
                    400,
                    910
                ) -> {
                    LinkError.UNMATCHED_EMAIL
                }

                e.hasStatusAndCode(
                    400,
                    920
                ) -> {
                    LinkError.ALREADY_LINKED
                }

                e.hasStatusAndCode(
                    400,
                    930
                ) -> {
                    LinkError.REQUEST_FOR_ME
                }

                // Any 400 whose code is not 900, 910, 920 or 930 lands here.
                e.hasStatus(400) ->
                    LinkError.TEMPORARY_BLOCKED

                else -> LinkError.UNKNOWN
            }

            is CompositeException -> {
                // The last error that is not UNKNOWN wins.
                e.exceptions.map { classify(it) }
                    .reduce { acc: LinkError, linkError: LinkError ->
                        when (linkError) {
                            LinkError.UNKNOWN -> acc
                            else -> linkError
                        }
                    }
            }

            else -> LinkError.UNKNOWN
        }
    }

    override val executor: UseCaseExecutor
        get() = dispatcher

    fun sendLinkRequest(
        personId: PersonId,
        reason: LinkReason,
        email: Option<String>,
        message: Option<String>,
        resultId: Option<ResultId>,
    ) {
        val api = apiProvider.create(apiProvider.errorHandler)
        val response = api.sendConnectionRequest(
            personId = personId.value,
            reason = reason.toInt(),
            email = email.getOrNull(),
            recommendResultId = resultId.getOrNull()?.let(
                NoopErrorHandler()
            ),
            message = message.getOrNull(),
        )

        // Each emitted response node has its person saved before it is mapped away.
        val mapped = response
            .doOnNext(PersonNodeConsumer(this))
            .map(DiscardJsonMapper)
        // single(Unit) emits the one mapped item, or Unit if the stream completes empty, and fails
        // if more than one item arrives.
        val single = mapped.onErrorReturn(AlreadyLinkedErrorHandler)
            .single(Unit)
        dispatcher.execute(this, single)
    }
}
