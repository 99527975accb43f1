/*
 * Returns the first GroupListEntity stored in the given Realm, and throws NullPointerException
 * when none is stored.
 */
package onair2

import io.realm.Realm
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.GroupListEntity

class RealmMapper : (Realm) -> GroupListEntity {
    override fun invoke(realm: Realm): GroupListEntity = realm.where<GroupListEntity>().findFirst()!!
}
