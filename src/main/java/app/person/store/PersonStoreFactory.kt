/*
 * Builds a new UserStatusPersonStore on every get call and casts the untyped key to PersonId; a
 * key of any other type fails with ClassCastException.
 */
package app.person.store

import app.keystore.StoreGetter
import app.realm.LiveRealm
import mycard.UserStatusFlags
import net.dorviria.domain.person.PersonId

/**
 * [PersonId] から [UserStatusPersonStore] を生成するクラス
 */
class PersonStoreFactory(
        private val realmManager: LiveRealm,
        private val userStatusStore: UserStatusFlags,
) : StoreGetter<Any, Any> {
    override fun get(personId: Any): Any {
        return UserStatusPersonStore(userStatusStore, personId as PersonId, realmManager)
    }
}
