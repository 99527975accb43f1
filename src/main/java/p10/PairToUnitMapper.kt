package p10

import io.reactivex.rxjava3.functions.Function

// Turns each change into a bare change signal
internal object PairToUnitMapper : Function<Pair<*, *>, Unit> {
    /**
     * The changed value is dropped; readers fetch the stored string themselves.
     */
    override fun apply(x: Pair<*, *>) {}
}
