/*
 * Builds Realm queries as function objects for a live-query helper. The first selects contacts
 * shared by the data source's person, leaves out those whose contacted person is the current user,
 * and sorts the newest contact first. The second selects conversations whose id matches the room's
 * id. Both ignore the store argument and read their ids each time they are invoked.
 */
package person.realm

import app.cards2.RoomMessageList

import app.realm.RealmEntityStore

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort
import io.realm.kotlin.where

import net.dorviria.datasource.realm.entity.ContactEntity
import net.dorviria.datasource.realm.entity.ConversationEntity

class ContactQueryFunction(
    private val dataSource: PersonCardDataSource,
) : (RealmEntityStore, Realm) -> RealmResults<ContactEntity> {
    override fun invoke(p1: RealmEntityStore, p2: Realm): RealmResults<ContactEntity> {
        return p2.where<ContactEntity>()
            .equalTo("sharedPerson.personIdRaw", dataSource.personId.value)
            .notEqualTo("contactedPerson.personIdRaw", dataSource.myPersonIdRawValueRepository.getMyPersonId())
            .sort("contactedAt", Sort.DESCENDING)
            .findAll()
    }
}

class ConvQueryFunction(
    private val roomMessageList: RoomMessageList,
) : (RealmEntityStore, Realm) -> RealmResults<ConversationEntity> {
    override fun invoke(p1: RealmEntityStore, p2: Realm): RealmResults<ConversationEntity> {
        return p2.where<ConversationEntity>()
            .equalTo("id", roomMessageList.roomId.value)
            .findAll()
    }
}
