/*
 * Reloads a person's timeline from the start: requests the first page with no cursor and a limit
 * of pageSize, and saves the response with replace set, so the stored timeline is replaced rather
 * than extended. Unlike VelbeRelFetchTask, it does not look at the dispatcher's running use cases
 * first, so a refresh is built even while a fetch is running.
 */
package velbeRel

import app.api.ApiBuilder
import app.api.PersonProfileApi
import app.text.CountryDependentSettings
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.person.PersonId
import timeline.TimelineRepository
import usecase.SingleUseCase
import usecase.UseCaseExecutor

class VelbeRelRefreshTask(val personId: PersonId,
                                override val dispatcher: UseCaseExecutor,
                                private val apiProvider: ApiBuilder<PersonProfileApi>,
                                private val timelineRepository: TimelineRepository,
                                countryDependentSettings: CountryDependentSettings,) :
    SingleUseCase<Unit> {
    private val pageSize = countryDependentSettings.height // limit_reload_timeline_count
    /**
     * A new API service and request chain are created on every read of this property.
     */
    override val single: Single<Unit> get() {
        val apiWrapper =
            apiProvider.create(apiProvider.apiClass)
        // store the first page, replacing the previous timeline, before mapping the result to Unit
        return apiWrapper.listTimeline(
                identifier = personId.value.toString(),
                limit = pageSize,
                cursor = null,
            ).doOnNext(Consumer<JsonNode> { res ->
                timelineRepository.saveTimeline(
                    personId = personId,
                    postsJson = res,
                    replace = true,
                )
            })
            .map {}
            .singleOrError()
    }

    override val executor: UseCaseExecutor
        get() = dispatcher
}
