package ixrolia

import com.google.firebase.messaging.r_2
import io.realm.g1_2
import mc.h_2
import io.reactivex.rxjava3.core.Observable

/**
 * Only the pair's second value, the realm, is used; the first is ignored.
 */
object RealmObjectToFlowMapper : h_2<Pair<Any?, g1_2>, Observable<Any?>> {
    override fun apply(liveRealmAndRealm: Pair<Any?, g1_2>): Observable<Any?> {
        return Observable.create(r_2(liveRealmAndRealm.second))
    }
}
