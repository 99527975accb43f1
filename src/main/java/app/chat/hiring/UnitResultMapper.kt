package app.chat.hiring

import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase

/**
 * Discards the URL-load result so FenraBexPreviewFunction's chain emits Unit after the preview is
 * saved.
 */
object UnitResultMapper : Function<LoadFenraBexWithUrlUseCase.Result, Unit> {

    override fun apply(res: LoadFenraBexWithUrlUseCase.Result) {
        // Do nothing
    }
}
