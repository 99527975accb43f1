package domain.schedule

import app.profile3.SharedDateStore
import eventdialog.ScheduledEvent
import java.time.LocalDateTime
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Takes a date-time and yields the scheduled events for it; only observeTime is usable.
 */
class ScheduledEventUseCase(
        override val dispatcher: UseCaseExecutor,
        internal val repository: SharedDateStore
): ParamUseCase<LocalDateTime, List<ScheduledEvent>>  {

    override fun observeTime(localDateTime: LocalDateTime): jc.q_2<List<ScheduledEvent>> {
        return Single.fromCallable({ repository.schedule(localDateTime) })
            .subscribeOn(Schedulers.io())
    }

    // Always throws; this use case does not offer this operation.
    override fun execute(param: LocalDateTime): kc.b = throw NullPointerException()

}
