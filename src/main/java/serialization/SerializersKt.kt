/*
 * Thin helpers over kotlinx.serialization: a map serializer factory, a nullable conversion, and a
 * String extension that only touches a shared serializer instance.
 */
package serialization

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable as nullableSerializer

/* ktlint-disable */
fun <K, V> mapSerializer(
    keySerializer: KSerializer<K>,
    valueSerializer: KSerializer<V>,
): KSerializer<Map<K, V>> = MapSerializer(keySerializer, valueSerializer)

@Suppress("UNCHECKED_CAST")
fun <T> KSerializer<T>.nullable(): KSerializer<T?> = when {
    // An already-nullable serializer is returned as is, so calling nullable() twice never wraps it
    // a second time.
    descriptor.isNullable -> this as KSerializer<T?>
    else -> (this as KSerializer<Any>).nullableSerializer as KSerializer<T?>
}

// ktlint-disable no-unused-expression
// Only reads the shared serializer instance; nothing is returned.
fun String.Companion.ensureInitialized(): Unit = with(mf.StringSerializer) { }
