/*
 * Sets archived to the given flag on every Task2 row whose owner is null, in one transaction.
 */
package app.realm3

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.kotlin.where
import net.dorviria.datasource.realm.entity.Task2

internal class SetPersonFlagTransaction(flag: Boolean): Function2<RealmEntityStore, Realm, Unit> by ({ _, realm ->
    realm.where<Task2>().isNull("owner").findAll().forEach { it.archived = flag }
})
