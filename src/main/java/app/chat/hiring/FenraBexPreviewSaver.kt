/*
 * Success hook in FenraBexPreviewFunction's chain: it passes the message id and the loaded
 * result's fenraBexId to the parent's preview store, and the result goes on unchanged.
 */
package app.chat.hiring

import app.chat.models.MessageId
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.domain.usecase.hiring.LoadFenraBexWithUrlUseCase

class FenraBexPreviewSaver(
        val parent: FenraBexPreviewFunction,
        val messageId: MessageId
) : Consumer<LoadFenraBexWithUrlUseCase.Result> {

    override fun accept(res: LoadFenraBexWithUrlUseCase.Result) {
        parent.fenraBexPreviewRepository.loadPreview(messageId, res.fenraBexId)
    }
}
