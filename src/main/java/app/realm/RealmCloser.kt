package app.realm

import io.realm.Realm
import mc.Consumer2

object RealmCloser : Consumer2<Realm> {

    override fun accept(o: Realm) {
        // Throws NullPointerException on a null Realm, so callers must always pass an instance.
        o!!.close()
    }
}
