package app.cardscan.photo

import net.dorviria.domain.label.LabelId
import scan.ILabelSelection

class LabelSelection(private val storage: LabelStorage) : ILabelSelection {
    override fun setLabelIds(labels: List<LabelId>) {
        // mirror and primary wrap the same store, so labelIds reads back what was set.
        storage.mirror.setValue(labels)
    }

    override val labelIds: List<LabelId>
        get() = storage.primary.value

    fun clearLabels() {
        storage.mirror.setValue(emptyList())
    }

}
