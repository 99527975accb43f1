// Stand-in for Guava's internal compact map factory (its package-private one takes keys and values in one array).
package immutablemap

import com.google.common.collect.ImmutableMap

object CompactImmutableMap {

    /** The map of the first [size] key/value pairs of [alternatingKeysAndValues] (key, value, key, value, ...). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <K : Any, V : Any> create(size: Int, alternatingKeysAndValues: Array<Any?>, builder: Any?): ImmutableMap<K, V> {
        val map = ImmutableMap.builderWithExpectedSize<K, V>(size)
        for (i in 0 until size) {
            map.put(alternatingKeysAndValues[2 * i] as K, alternatingKeysAndValues[2 * i + 1] as V)
        }
        return map.buildOrThrow()
    }
}
