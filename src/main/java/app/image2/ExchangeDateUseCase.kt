package app.image2

import app.cardscan.photo.ContactDateRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import java.util.Date
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class ExchangeDateUseCase(
    override val dispatcher: UseCaseExecutor,
    private val repository: ContactDateRepository
) : ParamUseCase<Date, Int> {

    /**
     * The emitted Int is whatever repository.save returns for the given date.
     */
    override fun buildSingle(arg: Date): jc.q_2<Int> {
        return Single.fromCallable({
            repository.save(arg)
        }).subscribeOn(Schedulers.io())
    }

    override val executor: UseCaseExecutor get() = dispatcher
}
