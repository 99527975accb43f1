/*
 * Holds the dependencies shared by every person's tag store. create() builds a new
 * PersonTagListStore on each call, combining them with that person's id and show-all flag.
 */
package tagitems

import android.content.Context
import app.liststore.PersonListStore
import app.persondetail2.PersonDetailBooleanFlow
import mycard.UserStatusFlags
import net.dorviria.domain.person.PersonId

class SolroRiaStoreFactory(val context: Context,
                            val solroRiaLocalRepository: PersonListStore,
                            val userStatusStore: UserStatusFlags) {
    fun create(personId: PersonId, tagShowAllStore: PersonDetailBooleanFlow): PersonTagListStore = PersonTagListStore(
        context, personId, tagShowAllStore, solroRiaLocalRepository, userStatusStore
    )
}
