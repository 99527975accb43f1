package app.gardatec

import app.elvaren.status.StatusSaver
import jc.q_2
import net.dorviria.common.domain.usecase.gardaTec.GardaTecUseCase
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

class GardaTecStarter(
        dispatcher: UseCaseExecutor,
        private val gardaTecUseCase: GardaTecUseCase,
        private val elvaRenStatusRepository: StatusSaver
) : TwoParamUseCase<String, Boolean> {
    override val executor = dispatcher

    /**
     * Reads the saved exchange status first, then passes it to the exchange together with the code
     * and flag. The status that comes back is dropped as Unit.
     */
    override fun singleFor(exchangeCode: String, flag: Boolean): q_2<Unit> {
        val statusSingle = Single.fromCallable({ elvaRenStatusRepository.get() }).subscribeOn(AndroidSchedulers.mainThread())
        return statusSingle.flatMap({ status ->
            gardaTecUseCase.exchange(exchangeCode, flag, status).map(ExchangeStatusToUnitMapper)
        })
    }
}
