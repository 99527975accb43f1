/*
 * Wraps a list of tag ids, named ids in Kotlin but keyed as tag_ids, and converts it through a
 * one-element serializer. serialize hands the list to the list serializer at position 0 of
 * childSerializers. deserialize reads elements until the decoder is done, rejects any index other
 * than 0, and requires that tag_ids was seen.
 */
package app.memo.parameter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import if_.Serializable
import kotlinx.serialization.SerialName
import mf.UnknownFieldException
import mf.ArrayListSerializer
import mf.GeneratedSerializer
import mf.LongSerializer
import mf.PluginGeneratedSerialDescriptor
import mf.throwMissingFieldException

@Serializable
data class ReplaceTagsParameter(
        @SerialName("tag_ids")
        val ids: List<Long>
) {
    companion object {
        fun serializer(): KSerializer<ReplaceTagsParameter> = Serializer
    }

    object Serializer : GeneratedSerializer<ReplaceTagsParameter> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("net.dorviria.net.retrofit.parameter.ReplaceTagsParameter", this, 1).apply {
            addElement("tag_ids", isOptional = false)
        }

        override fun serialize(encoder: Encoder, value: ReplaceTagsParameter) {
            val compositeOutput = encoder.beginStructure(descriptor)

            // childSerializers() builds a new array on every call, so each encode constructs a
            // fresh list serializer.
            compositeOutput.encodeSerializableElement(descriptor, 0, childSerializers()[0] as KSerializer<List<Long>>, value.ids)

            compositeOutput.endStructure(descriptor)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                ArrayListSerializer(LongSerializer)
        )

        override fun deserialize(decoder: Decoder): ReplaceTagsParameter {
            var set = 0
            var idsValue: List<Long>? = null
            val inputDecoder = decoder.beginStructure(descriptor)

            loop@while (true) {
                when (val i = inputDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        set = set or 1
                        // An empty list is a valid value and still sets bit 1; only the key's
                        // absence fails the mask check.
                        idsValue = inputDecoder.decodeSerializableElement(descriptor, 0, childSerializers()[0] as KSerializer<List<Long>>, idsValue)
                    }

                    else -> throw UnknownFieldException(i)
                }
            }

            inputDecoder.endStructure(descriptor)

            // All required fields must have been read
            if ((set and 1) != 1) throwMissingFieldException(set, 1, descriptor)

            return ReplaceTagsParameter(
                    ids = idsValue!!
            )
        }
    }
}
