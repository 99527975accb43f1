/*
 * Turns an optional person list item into a contact row and binds it to one holder; an empty
 * option binds nothing and leaves the holder as it was.
 */
package app.userlist

import app.contact.ContactListRow
import app.contact.ContactVisibility
import app.person2.PersonListItem.PersonListItemData
import io.reactivex.rxjava3.functions.Consumer
import option.NoneOption
import option.Option
import option.SomeOption
import option.Options
import net.dorviria.domain.actionlog.ActionId
import career.model.EntryStatus.SummarizedStatus

internal class PersonListItemConverter(
    private val binder: PersonListItemBinder,
    private val holder: PersonViewHolder.FullPersonViewHolder,
) : Consumer<Option<PersonListItemData>> {
    override fun accept(person: Option<PersonListItemData>) {
        if (person is SomeOption) {
            // getOrThrow cannot throw here because the is-check above has already confirmed a
            // value.
            with(person.getOrThrow()) {
                // Visibilities come from the entry status: no status means all visible, otherwise
                // StatusToDisplayMapper decides, so a FAILED status hides everything via
                // NoneVisible.none.
                binder.bindPerson(
                    holder,
                    ContactListRow.PersonRow(
                        personId,
                        personKind,
                        linkStatusIcon,
                        cardImage,
                        companyName,
                        department,
                        title,
                        nameOrUpdatingStatus,
                        summarizedEntryStatus,
                        userIcon,
                        sticky,
                        alert,
                        summarizedEntryStatus.map(StatusToDisplayMapper()).let { mapped ->
                            when (mapped) {
                                is NoneOption -> ContactVisibility.AllVisible.all
                                is SomeOption -> mapped.value
                            }
                        },
                        when (summarizedEntryStatus.getOrNull()) {
                            // Only IN_PROGRESS gets the first action id; every other status, and a
                            // missing status, gets the second, so FAILED yields 999003010.
                            SummarizedStatus.IN_PROGRESS -> Options.ofNullable(ActionId(999003006))
                            else -> Options.ofNullable(ActionId(999003010))
                        },
                    )
                )
            }
        }
    }
}
