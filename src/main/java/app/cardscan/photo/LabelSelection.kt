/*
 * Reads and writes the selected label ids through a LabelStorage. Reads go through primary and
 * writes through mirror, and in LabelStorage both refer to the same BehaviorStore.
 */
package app.cardscan.photo

import net.dorviria.domain.label.LabelId
import app.card3.LabelSelection as ILabelSelection

class LabelSelection(private val storage: LabelStorage) : ILabelSelection {
    override var labelIds: List<LabelId>
        get() = storage.primary.value
        set(labels) {
            storage.mirror.emit(labels)
        }

    fun clearLabels() {
        storage.mirror.emit(emptyList())
    }

}
