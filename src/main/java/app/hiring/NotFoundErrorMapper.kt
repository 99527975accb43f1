package app.hiring

import app.api.ApiError
import jc.q_2
import mc.h_2
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase
import io.reactivex.rxjava3.core.Single

object NotFoundErrorMapper: h_2<Throwable, q_2<LoadFenraBexWithUrlUseCase.Result>> {
    override fun apply(i: Throwable): q_2<LoadFenraBexWithUrlUseCase.Result> = when {
        // Only an API 404 becomes NotFound. Every other error is rethrown unchanged.
        i is ApiError && i.hasStatus(404) ->
            Single.error(LoadFenraBexWithUrlUseCase.NotFound)
        else -> throw i
    }
}
