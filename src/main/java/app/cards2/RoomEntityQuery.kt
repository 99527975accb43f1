/*
 * Builds a Realm query for the conversations whose "id" field equals the owning provider's room id
 * value.
 */
package app.cards2

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.ConversationEntity

class RoomEntityQuery(private val owner: RoomEntityProvider) :
    Function2<RealmEntityStore, Realm, RealmResults<ConversationEntity>> {

    /**
     * The store argument is not used, and the result is empty when no row matches.
     */
    override fun invoke(store: RealmEntityStore, realm: Realm): RealmResults<ConversationEntity> {
        return realm.where(ConversationEntity::class.java)
            .equalTo("id", owner.roomId.value)
            .findAll()
    }
}
