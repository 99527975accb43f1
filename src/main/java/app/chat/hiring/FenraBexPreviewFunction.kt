/*
 * Builds a Single chain that attaches a preview to one message. A callable step runs first, then
 * the URL is loaded. The loaded fenraBexId is saved for the message, and the result collapses to
 * Unit.
 */
package app.chat.hiring

import app.cards2.PreviewStore
import app.chat.models.MessageId
import app.hiring.FenraBexWithUrlLoader
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.news.popularRequirement.PublishedRequirementUrl
import usecase.ThreeParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class FenraBexPreviewFunction(
        override val dispatcher: UseCaseExecutor,
        val loadFenraBexWithUrlUseCase: FenraBexWithUrlLoader,
        val fenraBexPreviewRepository: PreviewStore
) : ThreeParamUseCase<RoomId, MessageId, PublishedRequirementUrl, Unit> {

    override fun singleFor(
            roomId: RoomId,
            messageId: MessageId,
            fenraBexUrl: PublishedRequirementUrl
    ): Single<Unit> {
        // Nothing runs until subscription. The callable's Unit result only starts the URL load in
        // the next step.
        val fromCallable = Single.fromCallable(LoadPreviewCallable(this, roomId, messageId))
        val flatMapped = fromCallable.flatMap(PublishedRequirementPreviewMapper(this, fenraBexUrl))
        val mapped = flatMapped.doOnSuccess(FenraBexPreviewSaver(this, messageId)).map(UnitResultMapper)
        // A NotFound from any earlier step becomes a null preview and Unit. Any other error still
        // fails the returned Single.
        return mapped.onErrorResumeNext(NotFoundFallbackHandler(this, messageId))
    }
}
