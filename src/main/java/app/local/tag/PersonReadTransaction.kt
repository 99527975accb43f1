/*
 * Runs inside a Realm read and picks one of two behaviours by kind, casting key and payload to
 * whatever that behaviour expects. Kind 0 takes a PersonId and a PersonLocalRepositoryImpl. It
 * looks up the entity by the id's long value and builds a Person, or returns null when no entity
 * exists. Any other kind takes a RoomId and a String, sets the string as that room's nickname and
 * returns Unit.
 */
package app.local.tag

import android.os.Parcelable
import io.realm.Realm
import net.dorviria.domain.chat.RoomId
import net.dorviria.domain.person.PersonId
import app.person2.Person
import app.realm.RealmEntityStore

class PersonReadTransaction(
    private val kind: Int,
    private val key: Parcelable,
    private val payload: Any,
) : (RealmEntityStore, Realm) -> Any? {

    override fun invoke(store: RealmEntityStore, realm: Realm): Any? = when (kind) {
        0 -> {
            val personId = key as PersonId
            store.findEntityByLongValue(realm, personId.value)?.let { entity ->
                val repository = payload as PersonLocalRepositoryImpl
                val loggedInTeam = repository.realmManager.execute(TeamIdReader())
                val myTeamStatus = when {
                    loggedInTeam == null -> Person.MySharedStatus.NotShared
                    else -> repository.realmManager.execute(PersonTeamRoleQuery(personId, loggedInTeam))
                }
                // The person counts as a contact only when the DAO also holds a record for the
                // same id.
                val isMyContact = repository.personDao.loadPerson(personId.value, false) != null
                Person(
                    personId = entity.personId,
                    personKind = entity.kindType,
                    mySharedStatus = myTeamStatus,
                    isMyContact = isMyContact,
                    name = entity.fullName,
                    title = entity.title,
                    department = entity.department,
                    companyName = entity.companyName,
                )
            }
        }
        else -> {
            val roomId = key as RoomId
            val room = store.findRoomEntity(realm, roomId)
                ?: error("ChatRoom with id $roomId doesn't exist.")
            room.nickname = payload as String
            Unit
        }
    }
}
