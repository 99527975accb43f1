/*
 * Pairs one person id with one label id as a value. Two pairings are equal only when both ids
 * match, and the hash is 31 times the person id value's hash plus the label id value's hash.
 */
package app.label.ui

import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId

public class PersonTagging(
    val personId: PersonId,
    val labelId: LabelId
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PersonTagging) return false

        if (personId != other.personId) return false
        if (labelId != other.labelId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = personId.value.hashCode()
        result = 31 * result + labelId.value.hashCode()
        return result
    }

    override fun toString(): String {
        // The text begins with "MyTagging" rather than the class name.
        return "MyTagging(personId=$personId, labelId=$labelId)"
    }
}
