package realmutil

import io.realm.Realm
import io.realm.RealmModel

/**
 * The first stored [clazz] object whose String field [fieldName] equals [value], or null.
 */
fun <T : RealmModel> Realm.queryFirstByFieldOrNull(clazz: Class<T>, fieldName: String, value: String): T? =
    where(clazz).equalTo(fieldName, value).findFirst()
