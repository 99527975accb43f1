/*
 * Wraps the RalriNexService HTTP calls in suspend functions that return Kotlin Result values and
 * convert the wire models into the domain types of the ralrinex package. Each public method
 * unwraps its typed ids into raw values, switches to Dispatchers.IO, asks apiProvider for a
 * service and makes one call. Any thrown error is passed through ErrorMapper.map; an ApiError or
 * one of the listed network and certificate types comes back as Result.failure, and any other type
 * is rethrown to the caller. The class holds no state besides apiProvider, so the methods can be
 * called in any order and concurrently.
 */
package app.ralrinex

import app.api.ApiBuilder
import app.api.ApiError
import app.api.RalriNexService
import retrofit2.HttpException
import app.memo.parameter.CreateRalriNexParameter
import app.memo.parameter.UpdateRalriNexParameter
import app.util4.parseDateOrThrow
import error.ErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import net.dorviria.domain.company.team.TeamId
import net.dorviria.domain.person.PersonId
import net.dorviria.domain.ralrinex.RalriNexId
import net.dorviria.domain.ralrinex.RalriNexTemplateId
import okhttp3.internal.http2.ConnectionShutdownException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.security.cert.CertPathValidatorException
import java.security.cert.CertificateException
import javax.net.ssl.SSLHandshakeException
import ralrinex.RalriNex
import ralrinex.RalriNexOption
import ralrinex.RalriNexQuestion
import ralrinex.RalriNexTemplate
import ralrinex.RalriNexTemplateOption
import ralrinex.RalriNexTemplateOptionId
import ralrinex.RalriNexTemplateQuestion

/**
 * The only field is the service builder, and create() is called again inside every request rather
 * than once per repository.
 */
class RalriNexNetworkRepository(
    private val apiProvider: ApiBuilder<RalriNexService>,
) {

    /**
     * Creates a memo for the person in the team from a template, the chosen option ids and free
     * text, and returns the response converted by toRalriNex.
     */
    suspend fun createRalriNex(
        personId: PersonId,
        teamId: TeamId,
        templateId: RalriNexTemplateId,
        optionIds: List<RalriNexTemplateOptionId>,
        textMemo: String
    ): Result<RalriNex> {
        // Typed ids are unwrapped to their raw values here; an empty optionIds list is sent as an
        // empty selectedOptionIds list.
        val req = CreateRalriNexParameter(
            templateId = templateId.id,
            textMemo = textMemo,
            selectedOptionIds = optionIds.map { it.id },
        )

        // The conversion happens after withContext, on the caller's dispatcher, and Result.map
        // does not catch, so an exception from toRalriNex such as a bad lastUpdatedAt escapes this
        // method instead of becoming a failure.
        return withContext(Dispatchers.IO) {
            try {
                Result.success(
                    apiProvider.create()
                        .createRalriNex(
                            teamId = teamId.rawValue,
                            personId = personId.value,
                            parameter = req
                        )
                )
            } catch (e: Throwable) {
                // Only API and network errors become a failure; anything else is rethrown.
                val error = ErrorMapper.map(e)
                // If ErrorMapper.map yields a SocketTimeoutException, the caller gets
                // Result.failure holding it; if it yields an IllegalStateException, that is thrown
                // out of withContext.
                if (error !is ApiError && error !is SocketTimeoutException && error !is ConnectException &&
                    error !is UnknownHostException && error !is ConnectionShutdownException &&
                    error !is CertPathValidatorException && error !is SSLHandshakeException &&
                    error !is CertificateException
                ) {
                    throw error
                }
                Result.failure(error)
            }
        }.map { it.toRalriNex() }
    }

    /**
     * Deletes one memo and reports only success or failure; the response body is never read.
     */
    suspend fun deleteRalriNex(
        personId: PersonId,
        teamId: TeamId,
        ralriNexId: RalriNexId
    ): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val response = apiProvider.create().deleteRalriNex(
                teamId = teamId.rawValue,
                personId = personId.value,
                ralriNexId = ralriNexId.id
            )
            // A Response return does not throw on an HTTP error status, so it is raised here.
            if (!response.isSuccessful) throw HttpException(response)
            Result.success(Unit)
        } catch (e: Throwable) {
            // Only API and network errors become a failure; anything else is rethrown.
            val error = ErrorMapper.map(e)
            // The HttpException raised above for an error status reaches this check only in
            // whatever form ErrorMapper.map gives it, so it becomes a failure only if that result
            // is one of the listed types.
            if (error !is ApiError && error !is SocketTimeoutException && error !is ConnectException &&
                error !is UnknownHostException && error !is ConnectionShutdownException &&
                error !is CertPathValidatorException && error !is SSLHandshakeException &&
                error !is CertificateException
            ) {
                throw error
            }
            Result.failure(error)
        }
    }

    /**
     * Fetches the person's shared memos; the flag asks for the memos of collected sub-cards too.
     */
    suspend fun setRalriNexFlag(
        personId: PersonId,
        teamId: TeamId,
        flag: Boolean
    ): Result<List<RalriNex>> = withContext(Dispatchers.IO) {
        // The list is converted inside the try, so an exception from toRalriNex for any memo goes
        // through the same mapping and type check and is rethrown unless the mapped error is one
        // of the listed types.
        try {
            Result.success(
                apiProvider.create().getSharedMemos(
                    teamId = teamId.rawValue,
                    personId = personId.value,
                    withEvdeNo = flag
                ).sharedMemos.map { it.toRalriNex() }
            )
        } catch (e: Throwable) {
            // Only API and network errors become a failure; anything else is rethrown.
            val error = ErrorMapper.map(e)
            if (error !is ApiError && error !is SocketTimeoutException && error !is ConnectException &&
                error !is UnknownHostException && error !is ConnectionShutdownException &&
                error !is CertPathValidatorException && error !is SSLHandshakeException &&
                error !is CertificateException
            ) {
                throw error
            }
            Result.failure(error)
        }
    }

    /**
     * Fetches the team's templates for the person; only the raw service result is produced inside
     * withContext.
     */
    suspend fun fetchTemplates(teamId: TeamId, personId: PersonId): Result<List<RalriNexTemplate>> =
        withContext(Dispatchers.IO) {
            try {
                Result.success(apiProvider.create().getRalriNexTemplates(teamId.rawValue, personId.value))
            } catch (e: Throwable) {
                // Only API and network errors become a failure; anything else is rethrown.
                val error = ErrorMapper.map(e)
                if (error !is ApiError && error !is SocketTimeoutException && error !is ConnectException &&
                    error !is UnknownHostException && error !is ConnectionShutdownException &&
                    error !is CertPathValidatorException && error !is SSLHandshakeException &&
                    error !is CertificateException
                ) {
                    throw error
                }
                // Result.map below leaves this failure untouched and rebuilds the DTO tree only
                // for a success.
                Result.failure(error)
            }
        }.map { res ->
            res.ralriNexTemplates.map { templateDto ->
                RalriNexTemplate(
                    id = RalriNexTemplateId(templateDto.id),
                    name = templateDto.name,
                    questions = ArrayList(templateDto.questions.map { q ->
                        RalriNexTemplateQuestion(
                            id = q.id,
                            name = q.name,
                            options = ArrayList(q.options.map { o ->
                                RalriNexTemplateOption(
                                    id = o.id,
                                    name = o.name
                                )
                            })
                        )
                    })
                )
            }
        }

    /**
     * Replaces the text and selected options of an existing memo and returns the memo from the
     * response.
     */
    suspend fun updateRalriNex(
        personId: PersonId,
        teamId: TeamId,
        ralriNexId: RalriNexId,
        selectedOptionIds: List<RalriNexTemplateOptionId>,
        textMemo: String
    ): Result<RalriNex> {
        // No template id is sent, so the memo keeps the template it was created from unless the
        // server decides otherwise.
        val req = UpdateRalriNexParameter(
            textMemo = textMemo,
            selectedOptionIds = selectedOptionIds.map { it.id }
        )
        // The response is converted before Result is built, unlike createRalriNex, which
        // converts through Result.map after withContext.
        return withContext(Dispatchers.IO) {
            try {
                val response = apiProvider.create().updateRalriNex(
                    teamId = teamId.rawValue,
                    personId = personId.value,
                    ralriNexId = ralriNexId.id,
                    parameter = req
                )

                // Because conversion happens here, a date parse failure is caught below; for
                // example, if ErrorMapper.map returns that error unchanged, it is not one of the
                // listed types and is rethrown rather than returned as a failure.
                Result.success(response.toRalriNex())
            } catch (e: Throwable) {
                // Only API and network errors become a failure; anything else is rethrown.
                val error = ErrorMapper.map(e)
                if (error !is ApiError && error !is SocketTimeoutException && error !is ConnectException &&
                    error !is UnknownHostException && error !is ConnectionShutdownException &&
                    error !is CertPathValidatorException && error !is SSLHandshakeException &&
                    error !is CertificateException
                ) {
                    throw error
                }
                Result.failure(error)
            }
        }
    }

    /**
     * Converts one wire memo into the domain RalriNex, wrapping the memo, template and option ids
     * in their typed classes and copying questions and their options into new ArrayLists in the
     * same order. The selection state of each option is copied as given, so the result shows which
     * options are chosen for this memo. lastUpdatedAt is parsed with parseDateOrThrow, and
     * anything it throws leaves this function unhandled, so it is each caller's position relative
     * to its try block that decides whether a bad date becomes a failure or an exception.
     */
    private fun retrofit.model.RalriNex.toRalriNex(): RalriNex {
        return RalriNex(
            id = RalriNexId(id),
            templateId = RalriNexTemplateId(templateId),
            templateName = templateName,
            questions = ArrayList(questions.map { q ->
                RalriNexQuestion(
                    id = q.id,
                    name = q.name,
                    options = ArrayList(q.options.map { o ->
                        RalriNexOption(
                            id = o.id,
                            name = o.name,
                            isSelected = o.isSelected,
                            optionId = RalriNexTemplateOptionId(o.optionId)
                        )
                    })
                )
            }),
            textMemo = textMemo,
            lastUpdatedUserName = lastUpdatedUserName,
            lastUpdatedAt = parseDateOrThrow(lastUpdatedAt)
        )
    }
}
