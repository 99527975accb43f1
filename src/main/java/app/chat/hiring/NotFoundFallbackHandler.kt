package app.chat.hiring

import app.chat.models.MessageId
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase
import io.reactivex.rxjava3.core.Single

class NotFoundFallbackHandler(
        val parent: FenraBexPreviewFunction,
        val messageId: MessageId
) : Function<Throwable, Single<Unit>> {

    /**
     * Only NotFound is absorbed: the message gets a null preview and Unit is emitted. Any other
     * error is passed on unchanged.
     */
    override fun apply(e: Throwable): Single<Unit> = when (e) {
        is LoadFenraBexWithUrlUseCase.NotFound -> {
            parent.fenraBexPreviewRepository.loadPreview(messageId, null)
            Single.just(Unit)
        }
        else -> Single.error(e)
    }
}
