/*
 * Checks whether a map holds an entry, telling null values apart from absent keys.
 */
package util

fun <K, V> containsEntry(map: Map<K, V>, element: Map.Entry<K, V>): Boolean {
    val value = map[element.key]
    return if (value != null) {
        value == element.value
    } else {
        element.value == null && map.containsKey(element.key)
    }
}
