package ixrolia

import com.google.firebase.messaging.r_2
import io.realm.g1_2
import mc.h_2
import vc.f

/**
 * Only the pair's second value, the realm, is used; the first is ignored.
 */
object RealmObjectToFlowMapper : h_2<Pair<Any?, g1_2>, f<Any?>> {
    override fun apply(liveRealmAndRealm: Pair<Any?, g1_2>): f<Any?> {
        return f(r_2(liveRealmAndRealm.second))
    }
}
