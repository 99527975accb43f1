/*
 * Carries one email string as a single-element structure and converts it both ways through a
 * hand-written serializer. serializer() returns the Serializer object, whose descriptor lists the
 * one field under the key "email". serialize writes that field at index 0, and deserialize reads
 * fields by index until the decoder reports it is done, then checks that the email was seen before
 * building the object.
 */
package app.memo.parameter

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import if_.Serializable
import mf.UnknownFieldException
import mf.GeneratedSerializer
import mf.PluginGeneratedSerialDescriptor
import mf.StringSerializer
import mf.throwMissingFieldException

@Serializable
data class CheckMailAddressParameter(
        val email: String
) {
    companion object {
        fun serializer(): KSerializer<CheckMailAddressParameter> = Serializer
    }

    object Serializer : GeneratedSerializer<CheckMailAddressParameter> {
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("net.dorviria.net.retrofit.parameter.CheckMailAddressParameter", this, 1).apply {
            addElement("email", isOptional = false)
        }

        override fun serialize(encoder: Encoder, value: CheckMailAddressParameter) {
            val compositeOutput = encoder.beginStructure(descriptor)

            compositeOutput.encodeStringElement(descriptor, 0, value.email)

            compositeOutput.endStructure(descriptor)
        }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
                StringSerializer
        )

        override fun deserialize(decoder: Decoder): CheckMailAddressParameter {
            // Bit 1 of set records that index 0 was read; the mask, not whether emailValue is
            // non-null, decides whether the field counts as present.
            var set = 0
            var emailValue: String? = null
            val inputDecoder = decoder.beginStructure(descriptor)

            loop@while (true) {
                // Index 0 is the only known element; any other index from the decoder ends
                // decoding with UnknownFieldException.
                when (val i = inputDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop

                    0 -> {
                        set = set or 1
                        emailValue = inputDecoder.decodeStringElement(descriptor, 0)
                    }

                    else -> throw UnknownFieldException(i)
                }
            }

            inputDecoder.endStructure(descriptor)

            // All required fields must have been read
            if ((set and 1) != 1) throwMissingFieldException(set, 1, descriptor)

            return CheckMailAddressParameter(
                    email = emailValue!!
            )
        }
    }
}
