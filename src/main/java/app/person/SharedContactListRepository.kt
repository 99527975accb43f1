package app.person

import app.contact.ContactSortOrder
import com.fasterxml.jackson.databind.JsonNode
import option.Option
import vc.e_2
import vc.z_2

interface SharedContactListRepository {
    /**
     * The list store passes itemCount + 1 to its loading item. personCount is a separate count
     * that personsFlow observes.
     */
    val itemCount: Int
    val order: ContactSortOrder
    val isIndexEnabled: Boolean
    val sortedContacts: e_2<ContactSortOrder>

    val sharedContacts: List<SharedContactGroup>
    val contactsFlow: z_2<List<SharedContactGroup>>

    val personCount: Int
    val personsFlow: z_2<Int>

    val visibleCountState: Option<Int>
    val indexFlow: z_2<Boolean>

    fun setOrder(order: ContactSortOrder)
    fun restoreOrder(json: JsonNode, order: ContactSortOrder)
    fun clear()
}
