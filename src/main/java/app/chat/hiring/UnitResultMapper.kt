package app.chat.hiring

import mc.h_2
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase

object UnitResultMapper : h_2<LoadFenraBexWithUrlUseCase.Result, Unit> {

    /**
     * Discards the load result. apply always returns Unit.
     */
    override fun apply(res: LoadFenraBexWithUrlUseCase.Result) {
        // Do nothing
    }
}
