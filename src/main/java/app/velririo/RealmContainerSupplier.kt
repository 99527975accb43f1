package app.velririo

import app.realm.LiveRealm
import io.realm.Realm
import io.realm.d1_2
import io.reactivex.rxjava3.functions.Supplier

/** Opens a realm for one subscription of [list] and takes its page container from it. */
internal class RealmContainerSupplier<Container : d1_2>(
    private val realmManager: LiveRealm,
    private val list: RealmPageList<*, Container>,
) : Supplier<Pair<Realm, d1_2>> {
    override fun get(): Pair<Realm, d1_2> {
        val realm = realmManager.getRealm()
        return Pair(realm, list.containerAcquirer(realm))
    }
}
