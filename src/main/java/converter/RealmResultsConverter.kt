package converter

import io.realm.RealmResults

/**
 * Turns the rows of a Realm change set into the value a stream passes on.
 */
fun interface RealmResultsConverter {
    fun convert(results: RealmResults<*>): Any
}
