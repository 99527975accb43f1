/*
 * Maps one value in one of three ways, fixed by the index given at construction. Index 0 reads the
 * enabled flag of the first profile in a Realm collection change. Index 1 turns an entry status
 * into an optional contact message, and any other index maps a card item to its detail state.
 */
package person.profile

import app.persondetail.CardDetailItem
import app.persondetail.toDetailState
import contact.ContactInputState
import net.dorviria.R
import net.dorviria.datasource.realm.entity.PersonProfileEntity
import option.NoneOption
import option.SomeOption
import career.model.EntryStatus
import io.realm.rx.CollectionChange

// Applies one of three mappings, chosen by index.
class RealmResultMapper(private val index: Int) : (Any) -> Any? {
    /**
     * obj must be the type its index's branch casts to, or the cast throws ClassCastException.
     */
    override fun invoke(obj: Any): Any? {
        return when (index) {
            0 -> {
                // Yields null when the changed collection is empty, because firstOrNull returns
                // null and the safe call stops there.
                val change = obj as CollectionChange<*>
                (change.collection.firstOrNull() as PersonProfileEntity?)?.isEnabled
            }
            1 -> {
                // Only IN_PROGRESS and FAILED produce a message, each with its own string
                // resource. Every other status yields NONE.
                when (obj as EntryStatus.SummarizedStatus) {
                    EntryStatus.SummarizedStatus.IN_PROGRESS -> {
                        SomeOption(
                            ContactInputState.Message.PartialInput(
                                R.string.contact_post_it_partial
                            )
                        )
                    }
                    EntryStatus.SummarizedStatus.FAILED -> {
                        SomeOption(
                            ContactInputState.Message.InputError(
                                R.string.contact_input_error
                            )
                        )
                    }
                    else -> NoneOption.NONE
                }
            }
            else -> {
                // Every index other than 0 and 1, including negative ones such as -1, reaches this
                // branch.
                val cardDetailItem = obj as CardDetailItem
                cardDetailItem.toDetailState()
            }
        }
    }
}
