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
 * Unlike RalriNexQuestionOption, "id" here is a Long, and only id and name are required.
 */
@Serializable(with = RalriNexQuestionOptionResult.RalriNexQuestionOptionResultSerializer::class)
data class RalriNexQuestionOptionResult(
    val id: Long,
    val name: String
) {
    /**
     * serializer() returns the single RalriNexQuestionOptionResultSerializer object.
     */
    companion object {
        fun serializer(): KSerializer<RalriNexQuestionOptionResult> = RalriNexQuestionOptionResultSerializer
    }
    /**
     * id is index 0, read and written as a Long; name is index 1, as a string.
     */
    object RalriNexQuestionOptionResultSerializer : GeneratedSerializer<RalriNexQuestionOptionResult> {
        /**
         * Two elements, both flagged not optional.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("net.dorviria.net.retrofit.model.RalriNexQuestionOptionResult", this, 2).also {
            it.addElement("id", false)
            it.addElement("name", false)
        }

        /**
         * Writes id and then name, each at its fixed index.
         */
        override fun serialize(encoder: Encoder, value: RalriNexQuestionOptionResult) {
            val compositeOutput = encoder.beginStructure(descriptor)
            compositeOutput.encodeLongElement(descriptor, 0, value.id)
            compositeOutput.encodeStringElement(descriptor, 1, value.name)
            compositeOutput.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): RalriNexQuestionOptionResult {
            val compositeDecoder = decoder.beginStructure(descriptor)
            // value0 starts at 0 rather than null, so whether id is present is known only from bit
            // 0 of seen.
            var value0: Long = 0
            var value1: String? = null
            var seen = 0
            loop@while (true) {
                // The loop reads keys in input order until DECODE_DONE.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // A repeated id key overwrites value0, so the last one read wins.
                        value0 = compositeDecoder.decodeLongElement(descriptor, index)
                        seen = seen or 1
                    }
                    1 -> {
                        // name sets bit 1 (value 2); together with id that gives 3.
                        value1 = compositeDecoder.decodeStringElement(descriptor, index)
                        seen = seen or 2
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeDecoder.endStructure(descriptor)
            // Worked case: only name present gives seen = 2, and 3 and 2 is 2, not 3, so the call
            // throws for the missing id element.
            if (3 != (3 and seen)) throwMissingFieldException(seen, 3, descriptor)
            // Only name needs !!, because id is a primitive Long that was already confirmed by the
            // mask check.
            return RalriNexQuestionOptionResult(value0, value1!!)
        }
        /**
         * The element serializers are listed in index order: Long for id, then String for name.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Long.serializer(), String.serializer())
    }
}
