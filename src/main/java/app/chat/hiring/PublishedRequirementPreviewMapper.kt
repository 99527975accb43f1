/*
 * Second step of FenraBexPreviewFunction's chain: it ignores the Unit from the preceding callable
 * and loads the held URL through the owner's FenraBexWithUrlLoader. Errors from the loader flow on
 * to the fallback handler.
 */
package app.chat.hiring

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.news.popularRequirement.PublishedRequirementUrl
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase

class PublishedRequirementPreviewMapper(
        val owner: FenraBexPreviewFunction,
        val fenraBexUrl: PublishedRequirementUrl
) : Function<Unit, Single<LoadFenraBexWithUrlUseCase.Result>> {

    override fun apply(t: Unit): Single<LoadFenraBexWithUrlUseCase.Result> {
        return owner.loadFenraBexWithUrlUseCase.load(fenraBexUrl)
    }
}
