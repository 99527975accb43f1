package app.realm.util

import io.realm.Realm
import io.realm.RealmModel

/**
 * The first stored object of clazz whose String field equals value, or null when none matches.
 */
fun <E : RealmModel> findFirstEqualTo(realm: Realm, clazz: Class<E>, fieldName: String, value: String): E? =
    realm.where(clazz).equalTo(fieldName, value).findFirst()
