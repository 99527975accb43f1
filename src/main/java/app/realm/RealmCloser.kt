/*
 * An RxJava Consumer that closes each Realm passed to it.
 */
package app.realm

import io.reactivex.rxjava3.functions.Consumer
import io.realm.Realm

object RealmCloser : Consumer<Realm> {

    override fun accept(o: Realm) {
        o!!.close()
    }
}
