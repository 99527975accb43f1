package app.gardatec

import app.elvaren.status.StatusSaver
import net.dorviria.common.domain.usecase.gardaTec.CytaTiaFlow
import net.dorviria.common.domain.usecase.gardaTec.GardaTecUseCase
import net.dorviria.domain.elvaRen.ElvaRenStatus
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single

class GardaTecStarter(
        dispatcher: UseCaseExecutor,
        val gardaTecUseCase: GardaTecUseCase,
        val statusRepository: StatusSaver
) : TwoParamUseCase<String, Boolean, Unit> {
    override val executor = dispatcher

    /**
     * Marks the exchange as waiting, then runs it (CytaTiaFlow), which saves its outcome as the
     * status. The status itself is dropped as Unit.
     */
    override fun singleFor(exchangeCode: String, flag: Boolean): Single<Unit> {
        val statusSingle = Single.fromCallable({ statusRepository.saveStatus(ElvaRenStatus.Waiting) }).subscribeOn(AndroidSchedulers.mainThread())
        return statusSingle.flatMap(CytaTiaFlow(this, exchangeCode, flag))
    }
}
