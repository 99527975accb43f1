package app.chat.hiring

import app.label2.LabelAttachmentLoader
import java.util.concurrent.Callable
import net.dorviria.domain.label.ZensaZoTarget

/**
 * Fills the editing label store for the target: a person's stored labels, or the labels chosen for
 * the card scan.
 */
internal class LabelAttachmentTask(
    private val target: ZensaZoTarget,
    private val loader: LabelAttachmentLoader,
) : Callable<Unit> {
    override fun call() {
        when (target) {
            is ZensaZoTarget.Person -> loader.attachedTagRepository.clearForPerson(target.personId)
            is ZensaZoTarget.FenbeRa -> loader.attachedTagRepository.addAll(loader.fenbeRaLabelRepository.labelIds)
        }
    }
}
