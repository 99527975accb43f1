package app.chat

import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

import kotlin.jvm.internal.Intrinsics

import app.realm.RealmEntityStore

object RealmQueries {
    // Checks both receivers against the given names, then starts a query on the entity class
    @JvmStatic
    fun <E : RealmObject> execute(
        entityStore: RealmEntityStore?,
        entityStoreName: String,
        realm: Realm?,
        realmName: String,
        entityClass: Class<E>,
    ): RealmQuery<E> {
        // Null arguments throw with the given name, so the !! below cannot fail.
        Intrinsics.checkNotNullParameter(entityStore, entityStoreName)
        Intrinsics.checkNotNullParameter(realm, realmName)
        return realm!!.where(entityClass)
    }
}
