/*
 * Runs the related-employees load for a Result, then re-emits that same Result. The employees are
 * therefore fetched and saved before the caller receives the requirement. A failed employees load
 * fails the whole Single instead of emitting it.
 */
package app.hiring

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase

class LoadWithEmployeesMapper(
    outer: FenraBexWithUrlLoader,
) : Function<LoadFenraBexWithUrlUseCase.Result, Single<LoadFenraBexWithUrlUseCase.Result>> {
    private val relatedEmployeesLoader = outer.loadFenraBexRelatedEmployeesUseCase
    override fun apply(input: LoadFenraBexWithUrlUseCase.Result): Single<LoadFenraBexWithUrlUseCase.Result> {
        return relatedEmployeesLoader
            .singleFor(
                companyId = input.companyId,
                fenraBexId = input.fenraBexId,
            )
            .map(ConstantResultSupplier(input))
    }
}
