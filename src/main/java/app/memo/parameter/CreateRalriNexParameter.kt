/*
 * Holds a template id, a list of selected option ids and a text memo, and maps them to the keys
 * template_id, selected_option_ids and text_memo in that index order. serialize writes indices 0
 * to 2 in order through one structure. deserialize accepts them in whatever order the decoder
 * yields and uses a three-bit mask to confirm all were read before constructing the object. The
 * list element is handled by the serializer at position 1 of childSerializers, so that array's
 * order must match the descriptor's element order.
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
import mf.StringSerializer
import mf.throwMissingFieldException

@Serializable
data class CreateRalriNexParameter(
        @SerialName("template_id")
        val templateId: Long,
        @SerialName("selected_option_ids")
        val selectedOptionIds: List<Long>,
        @SerialName("text_memo")
        val textMemo: String
) {
    companion object {
        fun serializer(): KSerializer<CreateRalriNexParameter> = Serializer
    }

    object Serializer : GeneratedSerializer<CreateRalriNexParameter> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("net.dorviria.net.retrofit.parameter.CreateRalriNexParameter", this, 3).apply {
            addElement("template_id", isOptional = false)
            addElement("selected_option_ids", isOptional = false)
            addElement("text_memo", isOptional = false)
        }

        override fun serialize(encoder: Encoder, value: CreateRalriNexParameter) {
            val compositeOutput = encoder.beginStructure(descriptor)

            compositeOutput.encodeLongElement(descriptor, 0, value.templateId)
            // The cast is unchecked; it holds because position 1 of childSerializers is the
            // ArrayListSerializer over LongSerializer.
            compositeOutput.encodeSerializableElement(descriptor, 1, childSerializers()[1] as KSerializer<List<Long>>, value.selectedOptionIds)
            compositeOutput.encodeStringElement(descriptor, 2, value.textMemo)

            compositeOutput.endStructure(descriptor)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                LongSerializer,
                ArrayListSerializer(LongSerializer),
                StringSerializer
        )

        override fun deserialize(decoder: Decoder): CreateRalriNexParameter {
            var set = 0
            // 0 is only a placeholder; bit 1 of set, not this value, tells whether template_id
            // arrived.
            var templateIdValue: Long = 0
            var selectedOptionIdsValue: List<Long>? = null
            var textMemoValue: String? = null
            val inputDecoder = decoder.beginStructure(descriptor)

            loop@while (true) {
                when (val i = inputDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        set = set or 1
                        templateIdValue = inputDecoder.decodeLongElement(descriptor, 0)
                    }

                    1 -> {
                        set = set or 2
                        // The list read so far is passed as the previous value; if the key
                        // repeats, whatever this call returns replaces it.
                        selectedOptionIdsValue = inputDecoder.decodeSerializableElement(descriptor, 1, childSerializers()[1] as KSerializer<List<Long>>, selectedOptionIdsValue)
                    }

                    2 -> {
                        set = set or 4
                        textMemoValue = inputDecoder.decodeStringElement(descriptor, 2)
                    }

                    else -> throw UnknownFieldException(i)
                }
            }

            inputDecoder.endStructure(descriptor)

            // All required fields must have been read
            if ((set and 7) != 7) throwMissingFieldException(set, 7, descriptor)

            return CreateRalriNexParameter(
                    templateId = templateIdValue,
                    selectedOptionIds = selectedOptionIdsValue!!,
                    textMemo = textMemoValue!!
            )
        }
    }
}
