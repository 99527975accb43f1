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
 * EnterResult wraps exactly one required Dialog under the wire key "dialog"; EnterResultSerializer
 * below handles both writing and reading it.
 */
@Serializable(with = EnterResult.EnterResultSerializer::class)
data class EnterResult(
    val dialog: Dialog
) {
    /**
     * serializer() returns the single EnterResultSerializer object, so every lookup through the
     * companion gets the same instance.
     */
    companion object {
        fun serializer(): KSerializer<EnterResult> = EnterResultSerializer
    }
    /**
     * The descriptor, serialize, deserialize and childSerializers all treat dialog as element
     * index 0 and use DialogSerializer for it; changing one of them without the others breaks the
     * round trip.
     */
    object EnterResultSerializer : GeneratedSerializer<EnterResult> {
        /**
         * The element count 1 must equal the number of addElement calls, and addElement order
         * fixes the indexes; the false flag marks "dialog" as not optional, which deserialize
         * enforces through its seen mask.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("net.dorviria.net.retrofit.model.EnterResult", this, 1).also {
            it.addElement("dialog", false)
        }

        override fun serialize(encoder: Encoder, value: EnterResult) {
            val compositeOutput = encoder.beginStructure(descriptor)
            // The nested value goes through DialogSerializer, which opens its own inner structure,
            // so in JSON the result is shaped like {"dialog":{"image_url":...}}.
            compositeOutput.encodeSerializableElement(descriptor, 0, Dialog.DialogSerializer, value.dialog)
            compositeOutput.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): EnterResult {
            val compositeDecoder = decoder.beginStructure(descriptor)
            var value0: Dialog? = null
            // seen is a bit mask with bit 0 set once dialog has been read; it is checked after the
            // loop.
            var seen = 0
            loop@while (true) {
                // decodeElementIndex hands back indexes in the order they appear in the input, not
                // in declaration order, and returns DECODE_DONE when the structure ends.
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        // DialogSerializer builds a fresh Dialog on each call, so if the key
                        // appears twice, the later value replaces the earlier one.
                        value0 = compositeDecoder.decodeSerializableElement(descriptor, index, Dialog.DialogSerializer, value0)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeDecoder.endStructure(descriptor)
            // If "dialog" never appeared, seen is 0 and 1 and 0 is 0, so
            // throwMissingFieldException reports the missing element from the descriptor; that
            // check is what keeps the !! below from failing.
            if (1 != (1 and seen)) throwMissingFieldException(seen, 1, descriptor)
            return EnterResult(value0!!)
        }
        /**
         * Element serializers are listed in index order, matching the descriptor.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Dialog.DialogSerializer)
    }

    /**
     * Dialog holds five required strings whose wire keys are snake_case forms of the property
     * names.
     */
    @Serializable(with = Dialog.DialogSerializer::class)
    data class Dialog(
        val imageUrl: String,
        val backgroundColor: String,
        val buttonBackgroundColor: String,
        val buttonTextColor: String,
        val buttonText: String
    ) {
        companion object {
            fun serializer(): KSerializer<Dialog> = DialogSerializer
        }
        object DialogSerializer : GeneratedSerializer<Dialog> {
            /**
             * Index order is fixed here: image_url 0, background_color 1, button_background_color
             * 2, button_text_color 3, button_text 4; serialize and deserialize rely on exactly
             * these numbers.
             */
            override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("net.dorviria.net.retrofit.model.EnterResult.Dialog", this, 5).also {
                it.addElement("image_url", false)
                it.addElement("background_color", false)
                it.addElement("button_background_color", false)
                it.addElement("button_text_color", false)
                it.addElement("button_text", false)
            }

            override fun serialize(encoder: Encoder, value: Dialog) {
                val compositeOutput = encoder.beginStructure(descriptor)
                // The strings are written in index order, each with its descriptor index, so the
                // format pairs each value with the right key.
                compositeOutput.encodeStringElement(descriptor, 0, value.imageUrl)
                compositeOutput.encodeStringElement(descriptor, 1, value.backgroundColor)
                compositeOutput.encodeStringElement(descriptor, 2, value.buttonBackgroundColor)
                compositeOutput.encodeStringElement(descriptor, 3, value.buttonTextColor)
                compositeOutput.encodeStringElement(descriptor, 4, value.buttonText)
                compositeOutput.endStructure(descriptor)
            }

            override fun deserialize(decoder: Decoder): Dialog {
                val compositeDecoder = decoder.beginStructure(descriptor)
                var value0: String? = null
                var value1: String? = null
                var value2: String? = null
                var value3: String? = null
                var value4: String? = null
                // Bit i of seen stands for index i, with values 1, 2, 4, 8 and 16, so a complete
                // Dialog gives 31.
                var seen = 0
                loop@while (true) {
                    when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            value0 = compositeDecoder.decodeStringElement(descriptor, index)
                            seen = seen or 1
                        }
                        1 -> {
                            value1 = compositeDecoder.decodeStringElement(descriptor, index)
                            seen = seen or 2
                        }
                        2 -> {
                            value2 = compositeDecoder.decodeStringElement(descriptor, index)
                            seen = seen or 4
                        }
                        3 -> {
                            value3 = compositeDecoder.decodeStringElement(descriptor, index)
                            seen = seen or 8
                        }
                        4 -> {
                            value4 = compositeDecoder.decodeStringElement(descriptor, index)
                            seen = seen or 16
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
                compositeDecoder.endStructure(descriptor)
                // Worked case: input without button_text_color gives seen = 1|2|4|16 = 23, and 31
                // and 23 is 23, not 31, so the call throws and names index 3's element.
                if (31 != (31 and seen)) throwMissingFieldException(seen, 31, descriptor)
                return Dialog(value0!!, value1!!, value2!!, value3!!, value4!!)
            }
            /**
             * There is one String serializer per element, in the same index order as the
             * descriptor.
             */
            override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer(), String.serializer(), String.serializer(), String.serializer())
        }
    }
}
