/*
 * Starts an exchange for one code when applied to Unit: the result becomes a status, any error is
 * also turned into a status, that status is handed to a SwitchingConsumer, and the stream ends as
 * Unit.
 */
package net.dorviria.common.domain.usecase.gardaTec

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.gardatec.ExchangeStatusToUnitMapper
import app.gardatec.GardaTecStarter
import app.feed.createpost.ErrorToStatusMapper
import app.person.store.SwitchingConsumer
import net.dorviria.domain.elvaRen.ElvaRenStatus

class CytaTiaFlow(
    private val exchangeUseCase: GardaTecStarter,
    private val exchangeCode: String,
    private val myDorviRia: Boolean
) : Function<Unit, Single<Unit>> {
    override fun apply(param: Unit): Single<Unit> {
        return exchangeUseCase.gardaTecUseCase
            .singleFor(exchangeCode, myDorviRia)
            .map<ElvaRenStatus>(ElvaRenStatusMapper)
            .onErrorReturn(ErrorToStatusMapper())
            .doOnSuccess(SwitchingConsumer(exchangeUseCase, 2))
            .map(ExchangeStatusToUnitMapper)
    }
}
