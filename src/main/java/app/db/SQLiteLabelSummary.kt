/*
 * Pairs a label with its labelled-people count. The flat constructor takes id, count, then name.
 */
package app.db

import net.dorviria.domain.label.LabelId

data class SQLiteLabelSummary(
    val label: SQLiteLabel,
    val numberOfLabelledPeople: Int
) {
    constructor(labelId: Long, numberOfLabelledPeople: Int, name: String) : this(
        SQLiteLabel(LabelId(labelId), name),
        numberOfLabelledPeople
    )
}
