/*
 * Storage-side label holding a typed LabelId and a name. It is built either from a raw long or
 * through fromLabel, and labelIdValue exposes the unwrapped id.
 */
package app.db

import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelId

data class SQLiteLabel(
    val labelId: LabelId,
    val labelName: String
) {
    val labelIdValue: Long = labelId.value

    constructor(labelId: Long, labelName: String) : this(LabelId(labelId), labelName)

    companion object Factory {
        fun fromLabel(label: Label): SQLiteLabel {
            return SQLiteLabel(label.id, label.name)
        }
    }
}
