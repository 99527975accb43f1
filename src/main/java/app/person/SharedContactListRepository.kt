package app.person

import app.contact.ContactSortOrder
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.core.Observable
import option.Option

interface SharedContactListRepository {
    /**
     * The list store passes itemCount + 1 to its loading item. personCount is the page size;
     * personsFlow tells whether more pages remain, indexFlow the total hit count.
     */
    val itemCount: Int
    val order: ContactSortOrder
    val isIndexEnabled: Boolean
    val sortedContacts: Observable<ContactSortOrder>

    val sharedContacts: List<SharedContactGroup>
    val contactsFlow: Observable<List<SharedContactGroup>>

    val personCount: Int
    val personsFlow: Observable<Boolean>

    val visibleCountState: Option<Int>
    val indexFlow: Observable<Option<Int>>

    fun setOrder(order: ContactSortOrder)
    fun restoreOrder(json: JsonNode, order: ContactSortOrder)
    fun clear()
}
