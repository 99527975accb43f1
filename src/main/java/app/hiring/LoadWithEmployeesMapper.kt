package app.hiring

import jc.q_2
import mc.h_2
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase

class LoadWithEmployeesMapper(
    outer: FenraBexWithUrlLoader,
) : h_2<LoadFenraBexWithUrlUseCase.Result, q_2<LoadFenraBexWithUrlUseCase.Result>> {
    private val relatedEmployeesLoader = outer.loadFenraBexRelatedEmployeesUseCase
    override fun apply(input: LoadFenraBexWithUrlUseCase.Result): q_2<LoadFenraBexWithUrlUseCase.Result> {
        // Loads the related employees, then emits the same input again. Callers keep the company
        // and requirement ids.
        return relatedEmployeesLoader
            .singleFor(
                companyId = input.companyId,
                fenraBexId = input.fenraBexId,
            )
            .map(ConstantResultSupplier(input))
    }
}
