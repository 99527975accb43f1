package app.image2

import app.cardscan.photo.ContactDateRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import java.util.Date

class ExchangeDateUseCase(
    private val dispatcher: UseCaseExecutor,
    private val repository: ContactDateRepository
) : ParamUseCase<Date, Int> {

    /**
     * The emitted Int is whatever repository.save returns for the given date.
     */
    override fun buildSingle(arg: Date): jc.q_2<Int> {
        return wc.k_2 {
            repository.save(arg)
        }.l(fd.a_2.c)
    }

    override fun getExecutor(): UseCaseExecutor = dispatcher
}
