package app.gardatec

import app.elvaren.status.StatusSaver
import jc.q_2
import net.dorviria.common.domain.usecase.gardaTec.GardaTecUseCase
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import wc.i_2
import wc.k_2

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
        val statusSingle = k_2 { elvaRenStatusRepository.get() }.l(ic.a_2.a())
        return i_2(statusSingle) { status ->
            gardaTecUseCase.exchange(exchangeCode, flag, status).g(ExchangeStatusToUnitMapper)
        }
    }
}
