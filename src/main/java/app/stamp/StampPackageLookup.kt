/*
 * Realm callback shared by two holders and chosen by kind. With kind 0 it casts value to
 * StampPackageHolder and returns the RealmStampPackage with that id. Any other kind casts it to
 * CompanyConnectionHolder, finds the CachedEntity with that id, maps its priority to a connection
 * status and writes a new CompanyConnectionViewItem into the holder. The kind passed in must match
 * the holder type, or the cast fails.
 */
package app.stamp

import app.company6.CompanyConnectionHolder
import app.realm.CachedEntity
import app.realm.RealmEntityStore
import app.viewitem.CompanyConnectionViewItem
import io.realm.Realm
import net.dorviria.datasource.realm.entity.RealmStampPackage
import observable.store.StateSource

/**
 * kind が 0 のときはスタンプパッケージを取得し、それ以外は企業コネクションの表示用データを更新する
 */
class StampPackageLookup(
    val value: StateSource<*>,
    kind: Int
) : Function2<RealmEntityStore, Realm, Any?> {

    val kind = kind

    override fun invoke(
        store: RealmEntityStore,
        realm: Realm
    ): Any? {

        return when (kind) {
            0 -> {
                // Returns the object found by the query, and throws IllegalStateException when no
                // package has the id.
                val holder = value as StampPackageHolder
                realm
                    .where(RealmStampPackage::class.java)
                    .equalTo("id", holder.stampPackageId)
                    .findFirst() ?: throw IllegalStateException("StampPackage is not found.")
            }

            else -> {
                val holder = value as CompanyConnectionHolder
                val entity = realm
                    .where(CachedEntity::class.java)
                    .equalTo("id", holder.companyConnectionId)
                    .findFirst() ?: throw IllegalStateException()
                // Priority 0 maps to INACTIVE and 1 to ACTIVE; any other value, such as 2, throws
                // with that value in the message.
                val status = when (entity.getPriority()) {
                    0 -> CompanyConnectionViewItem.ConnectionStatus.INACTIVE
                    1 -> CompanyConnectionViewItem.ConnectionStatus.ACTIVE
                    else -> throw IllegalArgumentException("status is ${entity.getPriority()}")
                }
                holder.value = CompanyConnectionViewItem(
                    entity.id,
                    status,
                    entity.group,
                    entity.author.cardId
                )
                // The item reaches callers only through holder.value, so this branch returns Unit.
                Unit
            }
        }
    }
}
