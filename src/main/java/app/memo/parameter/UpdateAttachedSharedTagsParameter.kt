/*
 * Holds shared tag ids, named solroRiaIds in Kotlin but keyed as shared_tag_ids, together with an
 * untag_from_sub_cards flag, and serializes them as a two-element structure. childSerializers
 * supplies a list-of-long serializer at position 0 and a boolean serializer at position 1,
 * matching the descriptor order. serialize writes both fields in that order. deserialize collects
 * them in any order into a two-bit mask that must equal 3 before the object is built.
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
import mf.BooleanSerializer
import mf.GeneratedSerializer
import mf.LongSerializer
import mf.PluginGeneratedSerialDescriptor
import mf.throwMissingFieldException

@Serializable
data class UpdateAttachedSharedTagsParameter(
        @SerialName("shared_tag_ids")
        val solroRiaIds: List<Long>,
        @SerialName("untag_from_sub_cards")
        val untagFromSubCards: Boolean
) {
    companion object {
        fun serializer(): KSerializer<UpdateAttachedSharedTagsParameter> = Serializer
    }

    object Serializer : GeneratedSerializer<UpdateAttachedSharedTagsParameter> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("net.dorviria.net.retrofit.parameter.UpdateAttachedSharedTagsParameter", this, 2).apply {
            addElement("shared_tag_ids", isOptional = false)
            addElement("untag_from_sub_cards", isOptional = false)
        }

        override fun serialize(encoder: Encoder, value: UpdateAttachedSharedTagsParameter) {
            val compositeOutput = encoder.beginStructure(descriptor)

            // The unchecked cast depends on position 0 of childSerializers staying the list
            // serializer; reordering that array without also reordering the descriptor would
            // mismatch types.
            compositeOutput.encodeSerializableElement(descriptor, 0, childSerializers()[0] as KSerializer<List<Long>>, value.solroRiaIds)
            compositeOutput.encodeBooleanElement(descriptor, 1, value.untagFromSubCards)

            compositeOutput.endStructure(descriptor)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                ArrayListSerializer(LongSerializer),
                BooleanSerializer
        )

        override fun deserialize(decoder: Decoder): UpdateAttachedSharedTagsParameter {
            var set = 0
            var solroRiaIdsValue: List<Long>? = null
            // false is a placeholder that cannot be told apart from a decoded false; bit 2 of set
            // records whether the flag was actually read.
            var untagFromSubCardsValue: Boolean = false
            val inputDecoder = decoder.beginStructure(descriptor)

            loop@while (true) {
                when (val i = inputDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        set = set or 1
                        // The current list is passed as the previous value; a repeated key
                        // replaces the variable with this call's result.
                        solroRiaIdsValue = inputDecoder.decodeSerializableElement(descriptor, 0, childSerializers()[0] as KSerializer<List<Long>>, solroRiaIdsValue)
                    }

                    1 -> {
                        set = set or 2
                        untagFromSubCardsValue = inputDecoder.decodeBooleanElement(descriptor, 1)
                    }

                    else -> throw UnknownFieldException(i)
                }
            }

            inputDecoder.endStructure(descriptor)

            // All required fields must have been read
            if ((set and 3) != 3) throwMissingFieldException(set, 3, descriptor)

            return UpdateAttachedSharedTagsParameter(
                    solroRiaIds = solroRiaIdsValue!!,
                    untagFromSubCards = untagFromSubCardsValue
            )
        }
    }
}
