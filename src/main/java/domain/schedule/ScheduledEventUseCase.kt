package domain.schedule

import app.profile3.SharedDateStore
import eventdialog.ScheduledEvent
import java.time.LocalDateTime
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Takes a date-time and yields the scheduled events for it; only observeTime is usable.
 */
class ScheduledEventUseCase(
        override val dispatcher: UseCaseExecutor,
        private val repository: SharedDateStore
): ParamUseCase<LocalDateTime, List<ScheduledEvent>>  {

    override fun observeTime(localDateTime: LocalDateTime): jc.q_2<List<ScheduledEvent>> {
        return wc.k_2 { repository.schedule(localDateTime) }
            .l(fd.a_2.c)
    }

    // Always throws; this use case does not offer this operation.
    override fun execute(param: LocalDateTime): kc.b = throw NullPointerException()

}
