package serialization

import kotlin.jvm.internal.s0_2

/* ktlint-disable */
fun <K, V> mapSerializer(
    keySerializer: if_.a_2<K>,
    valueSerializer: if_.a_2<V>,
): mf.n0_2<K, V> = mf.n0_2(keySerializer, valueSerializer)

/**
 * The cast changes only the static type; this branch creates no wrapper.
 */
@Suppress("UNCHECKED_CAST")
fun <T> if_.a_2<T>.nullable(): if_.a_2<T?> = when {
    d().b() -> this as if_.a_2<T?>
    else -> mf.c1_2(this)
}

// ktlint-disable no-unused-expression
// Only reads the shared serializer instance; nothing is returned.
fun s0_2.ensureInitialized(): Unit = with(mf.y1_2.a) { }
