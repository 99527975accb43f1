package app.velririo

import app.realm.LiveRealm
import io.realm.Realm
import io.realm.RealmObject
import io.reactivex.rxjava3.functions.Supplier

/** Opens a realm for one subscription of [list] and takes its page container from it. */
internal class RealmContainerSupplier<Container : RealmObject>(
    private val realmManager: LiveRealm,
    private val list: RealmPageList<*, Container>,
) : Supplier<Pair<Realm, RealmObject>> {
    override fun get(): Pair<Realm, RealmObject> {
        val realm = realmManager.getRealm()
        return Pair(realm, list.containerAcquirer(realm))
    }
}
