/*
 * Holds one LABELLING row as a LabelId and PersonId wrapped from raw longs, with equality and
 * hashing based on both ids.
 */
package app.db

import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

class LabellingRow(
    labelId: Long,
    personId: Long,
) {
    val labelId = LabelId(labelId)
    val personId = PersonId(personId)

    /**
     * Two rows are equal only when both their label id and person id match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LabellingRow) return false
        if (labelId != other.labelId) return false
        if (personId != other.personId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = labelId.hashCode()
        // The usual 31-multiplier scheme combines the two id hashes, consistent with equals.
        result = 31 * result + personId.hashCode()
        return result
    }

    override fun toString(): String = "SQLiteLabelling(labelId=$labelId, personId=$personId)"
}
