/*
 * Pairs a target person id with an isFirst flag under the keys target_person_id and is_first and
 * serializes them as a two-element structure. serialize writes the long and then the boolean by
 * index. deserialize loops over whatever indices the decoder returns, recording each in a two-bit
 * mask, and builds the object only once both bits are present.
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
import mf.BooleanSerializer
import mf.GeneratedSerializer
import mf.LongSerializer
import mf.PluginGeneratedSerialDescriptor
import mf.throwMissingFieldException

@Serializable
data class PostCollectedCardsUpdateOrderParameter(
    @SerialName("target_person_id")
    val targetPersonId: Long,
    @SerialName("is_first")
    val isFirst: Boolean
) {
    companion object {
        fun serializer(): KSerializer<PostCollectedCardsUpdateOrderParameter> = Serializer
    }

    object Serializer : GeneratedSerializer<PostCollectedCardsUpdateOrderParameter> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("net.dorviria.net.retrofit.parameter.PostCollectedCardsUpdateOrderParameter", this, 2).apply {
            addElement("target_person_id", isOptional = false)
            addElement("is_first", isOptional = false)
        }

        override fun serialize(encoder: Encoder, value: PostCollectedCardsUpdateOrderParameter) {
            val compositeOutput = encoder.beginStructure(descriptor)

            compositeOutput.encodeLongElement(descriptor, 0, value.targetPersonId)
            compositeOutput.encodeBooleanElement(descriptor, 1, value.isFirst)

            compositeOutput.endStructure(descriptor)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                LongSerializer,
                BooleanSerializer
        )

        override fun deserialize(decoder: Decoder): PostCollectedCardsUpdateOrderParameter {
            var set = 0
            var targetPersonIdValue: Long = 0
            // Like the 0 above, false is a placeholder; since false is also a legal decoded value,
            // only bit 2 of set shows whether is_first was read.
            var isFirstValue: Boolean = false
            val inputDecoder = decoder.beginStructure(descriptor)

            loop@while (true) {
                when (val i = inputDecoder.decodeElementIndex(descriptor)) {
                    // Indices may arrive in any order and may repeat; a repeated key overwrites
                    // the earlier value and leaves its bit set.
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        set = set or 1
                        targetPersonIdValue = inputDecoder.decodeLongElement(descriptor, 0)
                    }

                    1 -> {
                        set = set or 2
                        isFirstValue = inputDecoder.decodeBooleanElement(descriptor, 1)
                    }

                    else -> throw UnknownFieldException(i)
                }
            }

            inputDecoder.endStructure(descriptor)

            // All required fields must have been read
            if ((set and 3) != 3) throwMissingFieldException(set, 3, descriptor)

            return PostCollectedCardsUpdateOrderParameter(
                    targetPersonId = targetPersonIdValue,
                    isFirst = isFirstValue
            )
        }
    }
}
