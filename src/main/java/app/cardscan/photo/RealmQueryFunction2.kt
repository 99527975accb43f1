package app.cardscan.photo

import app.observable.list.ObservableList
import app.realm.RealmEntityStore
import net.dorviria.datasource.realm.entity.Task2

/**
 * Returns every Task2 row; owner is unused. (The minifier merged in here NewsItemList's own query
 * of its news rows, which NewsItemList holds as a lambda; that branch is left to it.)
 */
class RealmQueryFunction2(
    private val owner: ObservableList<*>,
    private val kind: Int,
) : Function2<RealmEntityStore, io.realm.Realm, io.realm.RealmResults<Task2>> {
    override fun invoke(store: RealmEntityStore, realm: io.realm.Realm): io.realm.RealmResults<Task2> {
        val query = realm.where(Task2::class.java)
        return query.findAll()
    }
}
