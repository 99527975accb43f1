package stability

/** Compose's stability marker under the name these callers import. */
typealias Stable2 = androidx.compose.runtime.Stable
