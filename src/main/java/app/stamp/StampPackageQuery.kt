/*
 * Realm callback whose branch is picked by kind. With kind 0 it stores all RealmStampPackage rows
 * on a StampPackageList as query results and returns Unit. Otherwise it treats owner as an OcrId,
 * finds the Task2 with that id and returns a copy made through the store, or null when no row
 * matches.
 */
package app.stamp

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.Task2
import net.dorviria.datasource.realm.entity.RealmStampPackage
import net.dorviria.domain.friendCardScan.OcrId

/**
 * kind が 0 のときはスタンプパッケージ一覧を保持し、それ以外は OcrId に対応するエンティティを取得する
 */
class StampPackageQuery(
    val owner: Any,
    val kind: Int
) : Function2<RealmEntityStore, Realm, Any?> {

    override fun invoke(store: RealmEntityStore, realm: Realm): Any? {

        return when (kind) {
            0 -> {
                val holder = owner as StampPackageList
                holder.results = realm.where(RealmStampPackage::class.java).findAll()
                Unit
            }

            else -> {
                val ocrId = owner as OcrId
                val entity = realm
                    .where(Task2::class.java)
                    .equalTo("id", ocrId.value)
                    .findFirst()
                // Null when nothing matches, so no copy is attempted and the caller gets null.
                entity?.let { store.copyFromRealm(it, realm) }
            }
        }
    }
}
