/*
 * Maps the Unit from a successful contract post to Result(true, source), keeping the Buy or
 * Restore source.
 */
package net.dorviria.common.domain.usecase.premium

import io.reactivex.rxjava3.functions.Function
import net.dorviria.common.domain.usecase.premium.PurchaseQueryUseCase.PurchaseSource
import net.dorviria.common.domain.usecase.premium.PurchaseQueryUseCase.Result

class PurchaseFoundMapper(private val source: PurchaseSource) : Function<Unit, Result> {

    override fun apply(t: Unit): Result = Result(true, source)
}
