package app.person

import app.contact.ContactSortOrder
import com.fasterxml.jackson.databind.JsonNode
import option.Option
import vc.e_2
import vc.z_2

interface SharedContactListRepository {
    /**
     * The list store passes itemCount + 1 to its loading item. personCount is the page size;
     * personsFlow tells whether more pages remain, indexFlow the total hit count.
     */
    val itemCount: Int
    val order: ContactSortOrder
    val isIndexEnabled: Boolean
    val sortedContacts: e_2<ContactSortOrder>

    val sharedContacts: List<SharedContactGroup>
    val contactsFlow: z_2<List<SharedContactGroup>>

    val personCount: Int
    val personsFlow: z_2<Boolean>

    val visibleCountState: Option<Int>
    val indexFlow: z_2<Option<Int>>

    fun setOrder(order: ContactSortOrder)
    fun restoreOrder(json: JsonNode, order: ContactSortOrder)
    fun clear()
}
