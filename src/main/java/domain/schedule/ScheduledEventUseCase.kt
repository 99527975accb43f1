package domain.schedule

import app.profile3.SharedDateStore
import app.label2.DeferredSettingUpdate
import java.time.LocalDateTime
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * Records when the my-page premium tooltip was shown (DeferredSettingUpdate, kind 1); a null time clears the record.
 */
class ScheduledEventUseCase(
        override val dispatcher: UseCaseExecutor,
        internal val repository: SharedDateStore
): ParamUseCase<LocalDateTime?, Unit>  {

    override fun singleFor(t1: LocalDateTime?): Single<Unit> {
        return Single.fromCallable(DeferredSettingUpdate(this, t1, 1))
            .subscribeOn(Schedulers.io())
    }

}
