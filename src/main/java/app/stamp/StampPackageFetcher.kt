/*
 * Realm read callback that finds the stamp package whose id matches the owner's stampPackageId,
 * stores that package's stamps list on the owner and returns Unit.
 */
package app.stamp

import app.realm.RealmEntityStore
import io.realm.Realm
import net.dorviria.datasource.realm.entity.RealmStampPackage

/**
 * スタンプパッケージのスタンプ一覧を [StampPackageItems] に設定する
 */
class StampPackageFetcher(val owner: StampPackageItems) : Function2<RealmEntityStore, Realm, Any?> {

    override fun invoke(store: RealmEntityStore, realm: Realm): Any {

        // With no package for the id this throws before the assignment, so the owner keeps its
        // earlier list.
        val pack = realm
            .where(RealmStampPackage::class.java)
            .equalTo("id", owner.stampPackageId)
            .findFirst()?.stamps ?: throw IllegalStateException("StampPackage is not found.")

        owner.packages = pack

        return Unit
    }

}
