/*
 * Exposes one stamp package as a StateSource. After each realm change seen through LiveRealm,
 * shared runs StampPackageLookup with kind 0 to reload the package into stampPackage, then the map
 * reads that field back. observe and value fall back to a direct read while the field is still
 * null, and observe starts the shared stream with that current package.
 */
package app.stamp

import cq.DispatchLambdaA
import cq.DispatchLambdaB
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Observable
import net.dorviria.datasource.realm.entity.RealmStampPackage
import observable.store.StateSource

/**
 * スタンプパッケージの realm の変更検知をするための holder
 */
class StampPackageHolder(
    val stampPackageId: String,
    val realmManager: LiveRealm
) : StateSource<RealmStampPackage> {

    var stampPackage: RealmStampPackage? = null

    val shared: Observable<RealmStampPackage> =
        realmManager.observe(
            // Each realm change reloads the package into stampPackage before it is re-emitted.
            { store, realm -> stampPackage = StampPackageLookup(this, 0)(store, realm) as RealmStampPackage },
            DispatchLambdaA(this, 5)::invoke
        )
            .map {
                // Throws when the reload callback has not set the field, so each emission is the
                // package just loaded.
                stampPackage ?: throw IllegalStateException()
            }.share()

    override fun observe(): Observable<RealmStampPackage> {
        // Before the first change arrives stampPackage is null, so the package is read
        // synchronously; this read is not saved to the field.
        val store = stampPackage ?: realmManager.read(StampPackageLookup(this, 0)) as RealmStampPackage
        return shared.startWithItem(store)
    }

    override val value: RealmStampPackage
        get() = stampPackage ?: realmManager.read(StampPackageLookup(this, 0)) as RealmStampPackage

    /**
     * Built on first access, since lazy defaults to synchronized initialisation.
     */
    val valueLazy = lazy(DispatchLambdaB(this, 6))
}
