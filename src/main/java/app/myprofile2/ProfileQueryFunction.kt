/*
 * Two-argument function whose arguments are cast according to kind, so arguments of the wrong type
 * throw ClassCastException. MyProfileLocalRepositoryImpl uses kind 0 as its Realm read.
 */
package app.myprofile2

import io.realm.Realm
import kotlin.coroutines.CoroutineContext
import app.realm.RealmEntityStore

// kind 0: reads a copy of the stored profile, otherwise joins coroutine context elements into a string
class ProfileQueryFunction(val kind: Int) : (Any, Any) -> Any? {
    override fun invoke(p1: Any, p2: Any): Any? {
        when (kind) {
            // The result is null when findDefaultEntity finds nothing; otherwise it is what
            // copyToRealm returns for that entity.
            0 ->
                return (p1 as RealmEntityStore).let { store ->
                    (p2 as Realm).let { realm ->
                        store.findDefaultEntity(realm)?.let { store.copyToRealm(it, realm) }
                    }
                }
            else ->
                return (p1 as String).let { acc ->
                    (p2 as CoroutineContext.Element).let { elt ->
                        if (acc.length == 0) {
                            // Folding from an empty string gives "" with element A → "A", then "A"
                            // with element B → "A, B".
                            elt.toString()
                        } else {
                            "$acc, $elt"
                        }
                    }
                }
        }
    }
}
