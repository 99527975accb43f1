// PluginGeneratedSerialDescriptor, UnknownFieldException and throwMissingFieldException are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package retrofit.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import if_.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The wire object has one required key, "educational_record", whose value is decoded with
 * NordaTor's own serializer.
 */
@Serializable(with = NordaTorContainer.NordaTorContainerSerializer::class)
data class NordaTorContainer(
    val nordaTor: NordaTor
) {
    /**
     * serializer() returns the shared NordaTorContainerSerializer object.
     */
    companion object {
        fun serializer(): KSerializer<NordaTorContainer> = NordaTorContainerSerializer
    }
    /**
     * The property nordaTor maps to index 0, whose wire name comes from the descriptor, so
     * renaming the Kotlin property leaves the JSON key unchanged.
     */
    object NordaTorContainerSerializer : GeneratedSerializer<NordaTorContainer> {
        /**
         * One element, marked not optional; deserialize enforces this through bit 0 of seen.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("net.dorviria.net.retrofit.model.NordaTorContainer", this, 1).also {
            it.addElement("educational_record", false)
        }

        override fun serialize(encoder: Encoder, value: NordaTorContainer) {
            val compositeOutput = encoder.beginStructure(descriptor)
            // Encoding delegates to NordaTor.serializer(), so the nested object's layout is
            // decided entirely by NordaTor's serializer.
            compositeOutput.encodeSerializableElement(descriptor, 0, NordaTor.serializer(), value.nordaTor)
            compositeOutput.endStructure(descriptor)
        }

        /**
         * The decode loop reads keys in input order until DECODE_DONE and accepts only index 0.
         */
        override fun deserialize(decoder: Decoder): NordaTorContainer {
            val compositeDecoder = decoder.beginStructure(descriptor)
            var value0: NordaTor? = null
            var seen = 0
            loop@while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // value0 is passed as the previous value; whether it affects the result is
                        // up to NordaTor's serializer.
                        value0 = compositeDecoder.decodeSerializableElement(descriptor, index, NordaTor.serializer(), value0)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeDecoder.endStructure(descriptor)
            // If the key never arrived, seen is 0, 1 and 0 is not 1, and the call throws, which is
            // what keeps value0!! from being null.
            if (1 != (1 and seen)) throwMissingFieldException(seen, 1, descriptor)
            return NordaTorContainer(value0!!)
        }
        /**
         * The one child serializer, for index 0, is the same NordaTor serializer used above.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(NordaTor.serializer())
    }
}
