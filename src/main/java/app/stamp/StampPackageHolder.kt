package app.stamp

import app.block.ObserveBlockFunction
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
) : StateSource {

    var stampPackage: RealmStampPackage? = null

    val shared: Observable<RealmStampPackage> =
        realmManager.asObservable(ObserveBlockFunction(this, 1), DispatchLambdaA(this, 5))
            .map {
                // The stream re-emits only stampPackage, so it must be set when a change arrives
                // or this throws.
                stampPackage ?: throw IllegalStateException()
            }.share()

    override fun observe(): Observable<RealmStampPackage> {
        // With nothing set yet, a direct read supplies the first item.
        val store = stampPackage ?: realmManager.read(StampPackageLookup(this, 0)) as RealmStampPackage
        return shared.startWithItem(store)
    }

    override fun getValue(): Any = stampPackage ?: realmManager.read(StampPackageLookup(this, 0)) as RealmStampPackage

    val valueLazy = lazy(DispatchLambdaB(this, 6))
}
