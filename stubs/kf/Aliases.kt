// Stand-in names: kf = minified kotlinx.serialization.descriptors, joined to the real types by typealias.
package kf

typealias SerialDescriptor = kotlinx.serialization.descriptors.SerialDescriptor
typealias f = kotlinx.serialization.descriptors.SerialDescriptor
