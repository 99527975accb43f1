package image

import app.realm.RealmEntityStore
import io.realm.p0_2
import net.dorviria.datasource.realm.entity.Task2

class SaveEntityTransaction(val entity: Task2) :
    Function2<RealmEntityStore, p0_2, Unit> {
    /**
     * The store argument is unused; only the realm receives the entity.
     */
    override fun invoke(p1: RealmEntityStore, realm: p0_2) {
        realm.s(entity)
    }
}
