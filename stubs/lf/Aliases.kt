// Stand-in names: lf = minified kotlinx.serialization.encoding, joined to the real types by typealias.
package lf

typealias Decoder = kotlinx.serialization.encoding.Decoder
typealias Encoder = kotlinx.serialization.encoding.Encoder
typealias CompositeDecoder = kotlinx.serialization.encoding.CompositeDecoder
