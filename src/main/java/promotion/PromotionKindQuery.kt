/*
 * Realm query for PromotionRepository's change stream. It selects the KindEntity rows whose
 * kindRaw equals the repository's promotion kind value.
 */
package promotion

import app.realm.RealmEntityStore
import io.realm.Realm
import io.realm.RealmResults
import net.dorviria.datasource.realm.entity.KindEntity

class PromotionKindQuery(private val repository: PromotionRepository) : (RealmEntityStore, Realm) -> RealmResults<KindEntity> {
    override fun invoke(store: RealmEntityStore, realm: Realm): RealmResults<KindEntity> {
        return realm.where(KindEntity::class.java)
            .equalTo("kindRaw", repository.promotionKind.value).findAll()
    }
}
