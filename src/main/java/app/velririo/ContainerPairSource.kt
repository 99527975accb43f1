package app.velririo

import app.realm.LiveRealm
import io.realm.d1_2
import io.realm.p0_2
import io.reactivex.rxjava3.functions.Supplier

/** Opens a realm for one subscription of [store], takes its container from it and keeps that container in the store. */
internal class ContainerPairSource<Container : d1_2>(
    private val realmManager: LiveRealm,
    private val store: RealmCountStore<Container>,
) : Supplier<Pair<p0_2, Container>> {
    override fun get(): Pair<p0_2, Container> {
        val realm = realmManager.getRealm()
        val container = store.containerAcquirer(realm)
        store.container = container
        return Pair(realm, container)
    }
}
