/*
 * Loads the next page of a person's timeline: reads the stored cursor for that person, requests a
 * page of pageSize after it, and saves each response into the repository without replacing what is
 * already stored. A fetch or refresh task already among the dispatcher's running use cases turns
 * this into a no-op; executor simply forwards to dispatcher.
 */
package velbeRel

import app.api.ApiBuilder
import app.api.PersonProfileApi
import app.text.CountryDependentSettings
import app.util4.Preconditions
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.person.PersonId
import timeline.TimelineEntityReader
import timeline.TimelineRepository
import usecase.UnitUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class VelbeRelFetchTask(
    val personId: PersonId,
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PersonProfileApi>,
    private val timelineRepository: TimelineRepository,
    countryDependentSettings: CountryDependentSettings,
) : UnitUseCase {
    private val pageSize = countryDependentSettings.pageCount // limit_load_next_feed_count

    /**
     * The running check and the cursor read happen when this property is read, not when the Single
     * is subscribed, so a Single held for later reflects the state at the time it was built.
     */
    override val single: Single<Unit> get() =
        if (dispatcher.runningUseCases.any { it is VelbeRelFetchTask || it is VelbeRelRefreshTask }) {
            // すでにタイムラインをfetchするようなtaskが実行中の場合、特に何もしない
            Single.just(Unit)
        } else {
            val service = apiProvider.create(apiProvider.apiClass)
            val afterCursor = timelineRepository.database.read(
                TimelineEntityReader(timelineRepository, personId)
            )
            Preconditions.check(afterCursor)
            // store every received page before mapping the result to Unit
            service.listTimeline(
                    identifier = personId.value.toString(),
                    limit = pageSize,
                    cursor = afterCursor,
                ).doOnNext(Consumer<JsonNode> { res ->
                    timelineRepository.saveTimeline(
                        personId = personId,
                        postsJson = res,
                        replace = false,
                    )
                })
                .map {}
                .singleOrError()
        }

    override val executor: UseCaseExecutor
        get() = dispatcher
}
