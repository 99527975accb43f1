package app.hiring

import app.api.ApiError
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase
import io.reactivex.rxjava3.core.Single

object NotFoundErrorMapper: Function<Throwable, Single<LoadFenraBexWithUrlUseCase.Result>> {
    override fun apply(i: Throwable): Single<LoadFenraBexWithUrlUseCase.Result> = when {
        // Only an API 404 becomes NotFound. Every other error is passed on unchanged.
        i is ApiError && i.hasStatus(404) ->
            Single.error(LoadFenraBexWithUrlUseCase.NotFound)
        else -> Single.error(i)
    }
}
