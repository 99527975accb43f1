/*
 * Models rows of a label list as one of two cases: a single shared placeholder with no data, or a
 * row holding a user-defined label with its id, name and a number. Content rows compare by value
 * over all four fields.
 */
package app.label.ui

import net.dorviria.domain.label.Label
import net.dorviria.domain.label.LabelId

public sealed class LabelListItem {
    /**
     * A singleton, so every use refers to the same instance and it equals only itself.
     */
    public object LabelListItemNone : LabelListItem()

    public class LabelListItemContent(
        public val id: LabelId,
        public val name: String,
        public val label: Label.UserDefined,
        public val number: Int,
    ) : LabelListItem() {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is LabelListItemContent) return false

            if (id != other.id) return false
            if (name != other.name) return false
            if (label != other.label) return false
            if (number != other.number) return false

            return true
        }

        /**
         * Starts from the hash of the id's value, then for each later field multiplies by 31 and
         * adds that field's hash, in the order equals checks them.
         */
        override fun hashCode(): Int {
            var result = id.value.hashCode()
            result = 31 * result + name.hashCode()
            result = 31 * result + label.hashCode()
            result = 31 * result + number.hashCode()
            return result
        }

        override fun toString(): String {
            return "Content(id=$id, name=$name, label=$label, number=$number)"
        }
    }
}
