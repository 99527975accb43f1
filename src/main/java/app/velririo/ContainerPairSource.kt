package app.velririo

import app.realm.LiveRealm
import io.realm.Realm
import io.realm.RealmObject
import io.reactivex.rxjava3.functions.Supplier

/** Opens a realm for one subscription of [store], takes its container from it and keeps that container in the store. */
internal class ContainerPairSource<Container : RealmObject>(
    private val realmManager: LiveRealm,
    private val store: RealmCountStore<Container>,
) : Supplier<Pair<Realm, Container>> {
    override fun get(): Pair<Realm, Container> {
        val realm = realmManager.getRealm()
        val container = store.containerAcquirer(realm)
        store.container = container
        return Pair(realm, container)
    }
}
