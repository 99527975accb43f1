package serialization

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable as nullableSerializer

/* ktlint-disable */
fun <K, V> mapSerializer(
    keySerializer: if_.a_2<K>,
    valueSerializer: if_.a_2<V>,
): if_.a_2<Map<K, V>> = MapSerializer(keySerializer, valueSerializer)

/**
 * The cast changes only the static type; this branch creates no wrapper.
 */
@Suppress("UNCHECKED_CAST")
fun <T> if_.a_2<T>.nullable(): if_.a_2<T?> = when {
    descriptor.isNullable -> this as if_.a_2<T?>
    else -> (this as if_.a_2<Any>).nullableSerializer as if_.a_2<T?>
}

// ktlint-disable no-unused-expression
// Only reads the shared serializer instance; nothing is returned.
fun String.Companion.ensureInitialized(): Unit = with(mf.StringSerializer) { }
