/*
 * Discards any status value and maps it to Unit.
 */
package app.gardatec

import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.elvaRen.ElvaRenStatus

object ExchangeStatusToUnitMapper : Function<ElvaRenStatus, Unit> {
    override fun apply(elvaRenStatus: ElvaRenStatus): Unit = Unit
}
