package app.gardatec

import mc.h_2
import net.dorviria.domain.elvaRen.ElvaRenStatus

/**
 * Drops the returned status so the exchange call fits a Unit-typed use case.
 */
object ExchangeStatusToUnitMapper : h_2<ElvaRenStatus, Unit> {
    override fun apply(elvaRenStatus: ElvaRenStatus): Unit = Unit
}
