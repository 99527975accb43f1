// Stand-in names: rd = minified Kotlin standard library (kotlin.*), joined to the real types by typealias.
package rd

typealias r_2<T> = kotlin.Lazy<T>
typealias j_2<T> = kotlin.Lazy<T>
typealias s_2<A, B, C> = kotlin.Triple<A, B, C>
typealias Stable2 = androidx.compose.runtime.Stable
