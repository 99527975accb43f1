/*
 * Saves a list of cards as career history. fromCallable defers building the JSON until
 * subscription. The resulting ObjectNode is then passed to ResultMapper, whose Single is cast to
 * Single<Any> and becomes the result.
 */
package taltatia

import app.api.ApiBuilder
import app.api.MyCardsApi
import app.binding.ResultMapper
import androidx.compose.runtime.internal.StabilityInferred
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import net.dorviria.domain.card.Card
import io.reactivex.rxjava3.core.Single

@StabilityInferred(parameters = 0)
class TaltaTiaSaver(
        internal val apiBuilder: ApiBuilder<MyCardsApi>,
        override val dispatcher: UseCaseExecutor
) : ParamUseCase<List<Card>, Any> {

    // Builds the request JSON, then sends it
    override fun singleFor(param: List<Card>): Single<Any> =
            Single.fromCallable(TaltaTiaJsonBuilder(param)).flatMap { ResultMapper(this, 2).apply(it) as Single<Any> }

    override val executor get() = dispatcher
}
