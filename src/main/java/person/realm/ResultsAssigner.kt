/*
 * Callbacks that hand query results to their consumers. One stores the contact results on a
 * PersonCardDataSource; the other sets a RoomMessageList's room to the first conversation, or to
 * null when none matches.
 */
package person.realm

import app.cards2.RoomMessageList

import io.realm.RealmResults

import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.ContactEntity

class ResultsAssigner(
    private val dataSource: PersonCardDataSource,
) : (RealmResults<ContactEntity>) -> Unit {
    override fun invoke(p1: RealmResults<ContactEntity>) {
        dataSource.results = p1
    }
}

class ConversationAssigner(
    private val roomMessageList: RoomMessageList,
) : (RealmResults<ConversationEntity>) -> Unit {
    override fun invoke(p1: RealmResults<ConversationEntity>) {
        roomMessageList.room = p1.firstOrNull()
    }
}
