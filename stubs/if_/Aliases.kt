// Stand-in names: if_ = minified kotlinx.serialization, joined to the real types by typealias.
package if_

typealias KSerializer<T> = kotlinx.serialization.KSerializer<T>
typealias a_2<T> = kotlinx.serialization.KSerializer<T>
