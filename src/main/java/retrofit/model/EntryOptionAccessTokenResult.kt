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
 * EntryOptionAccessTokenResult holds a single required string sent under the key "access_token".
 */
@Serializable(with = EntryOptionAccessTokenResult.EntryOptionAccessTokenResultSerializer::class)
data class EntryOptionAccessTokenResult(
    val accessToken: String
) {
    /**
     * serializer() always returns the one EntryOptionAccessTokenResultSerializer object.
     */
    companion object {
        fun serializer(): KSerializer<EntryOptionAccessTokenResult> = EntryOptionAccessTokenResultSerializer
    }
    /**
     * The accessToken property is element index 0 throughout this serializer; the descriptor, both
     * coding methods and childSerializers must keep that index in step.
     */
    object EntryOptionAccessTokenResultSerializer : GeneratedSerializer<EntryOptionAccessTokenResult> {
        /**
         * The name and the count 1 describe the structure; the false flag makes "access_token"
         * required.
         */
        override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("net.dorviria.net.retrofit.model.EntryOptionAccessTokenResult", this, 1).also {
            it.addElement("access_token", false)
        }

        override fun serialize(encoder: Encoder, value: EntryOptionAccessTokenResult) {
            val compositeOutput = encoder.beginStructure(descriptor)
            // The token is written as a plain string element at index 0.
            compositeOutput.encodeStringElement(descriptor, 0, value.accessToken)
            compositeOutput.endStructure(descriptor)
        }

        override fun deserialize(decoder: Decoder): EntryOptionAccessTokenResult {
            val compositeDecoder = decoder.beginStructure(descriptor)
            var value0: String? = null
            // Bit 0 of seen records that access_token was read; a repeated key just overwrites
            // value0.
            var seen = 0
            loop@while (true) {
                when (val index = compositeDecoder.decodeElementIndex(descriptor)) {
                    CompositeDecoder.DECODE_DONE -> break@loop
                    0 -> {
                        value0 = compositeDecoder.decodeStringElement(descriptor, index)
                        seen = seen or 1
                    }
                    else -> throw UnknownFieldException(index)
                }
            }
            compositeDecoder.endStructure(descriptor)
            // With no access_token, seen stays 0, so this throws before the !! below is reached.
            if (1 != (1 and seen)) throwMissingFieldException(seen, 1, descriptor)
            return EntryOptionAccessTokenResult(value0!!)
        }
        /**
         * The single entry is the String serializer for index 0.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
    }
}
