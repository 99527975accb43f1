// PluginGeneratedSerialDescriptor, UnknownFieldException and throwMissingFieldException are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package retrofit.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import if_.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * RalriNexQuestionOption has four required elements: a string id, a Long option_id, a string name
 * and a Boolean is_selected.
 */
@Serializable(with = RalriNexQuestionOption.RalriNexQuestionOptionSerializer::class)
data class RalriNexQuestionOption(
    val id: String,
    val optionId: Long,
    val name: String,
    val isSelected: Boolean
) {
    /**
     * serializer() always returns the RalriNexQuestionOptionSerializer object.
     */
    companion object {
        fun serializer(): KSerializer<RalriNexQuestionOption> = RalriNexQuestionOptionSerializer
    }
    /**
     * Indexes 0 to 3 follow property order, and each index uses its own typed encode/decode call
     * (string, long, string, boolean), which must match the property types.
     */
    object RalriNexQuestionOptionSerializer : GeneratedSerializer<RalriNexQuestionOption> {
        /**
         * The element count 4 must equal the number of addElement calls; every entry is flagged
         * required.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("net.dorviria.net.retrofit.model.RalriNexQuestionOption", this, 4).also {
            it.addElement("id", false)
            it.addElement("option_id", false)
            it.addElement("name", false)
            it.addElement("is_selected", false)
        }

        /**
         * Each value is written with the primitive encoder call for its type, at its own index.
         */
        override fun serialize(encoder: Encoder, value: RalriNexQuestionOption) {
            val compositeOutput = encoder.beginStructure(descriptor)
            compositeOutput.encodeStringElement(descriptor, 0, value.id)
            compositeOutput.encodeLongElement(descriptor, 1, value.optionId)
            compositeOutput.encodeStringElement(descriptor, 2, value.name)
            compositeOutput.encodeBooleanElement(descriptor, 3, value.isSelected)
            compositeOutput.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): RalriNexQuestionOption {
            val compositeDecoder = decoder.beginStructure(descriptor)
            var value0: String? = null
            // value1 and value3 are primitives that start at 0 and false rather than null, so a
            // missing option_id or is_selected is detected only by its bit in seen, never by the
            // value itself.
            var value1: Long = 0
            var value2: String? = null
            var value3 = false
            // Bits 1, 2, 4 and 8 stand for indexes 0 to 3, so all four present gives 15.
            var seen = 0
            loop@while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    // Keys may come in any order; the loop ends only on DECODE_DONE.
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        value0 = compositeDecoder.decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        // option_id is read as a Long, so a value that does not fit Long fails in
                        // the decoder.
                        value1 = compositeDecoder.decodeLongElement(descriptor, index)
                        seen = seen or 2
                    }
                    2 -> {
                        value2 = compositeDecoder.decodeStringElement(descriptor, index)
                        seen = seen or 4
                    }
                    3 -> {
                        // is_selected is read as a Boolean; a repeated key keeps the last value
                        // read.
                        value3 = compositeDecoder.decodeBooleanElement(descriptor, index)
                        seen = seen or 8
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeDecoder.endStructure(descriptor)
            // Worked case: input without is_selected gives seen = 1|2|4 = 7, and 15 and 7 is 7,
            // not 15, so the call throws naming index 3's element.
            if (15 != (15 and seen)) throwMissingFieldException(seen, 15, descriptor)
            // Only the two strings need !!; the primitives are passed as they stand, already
            // proven present by the mask check.
            return RalriNexQuestionOption(value0!!, value1, value2!!, value3)
        }
        /**
         * The serializers listed here are in index order and match each element's type.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), Long.serializer(), String.serializer(), Boolean.serializer())
    }
}
