package p10

import io.reactivex.rxjava3.functions.Predicate

// Passes only changes of the stored events key
internal object SharedKeyFilter : Predicate<Pair<*, *>> {
    override fun test(key: Pair<*, *>): Boolean {
        // Only the pair's second element is compared; the first is ignored.
        return key.second == "SHARED_KEY_EVENTS_INFO"
    }
}
