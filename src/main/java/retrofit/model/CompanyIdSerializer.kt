// PluginGeneratedSerialDescriptor, UnknownFieldException and throwMissingFieldException are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package retrofit.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.jsonPrimitive

/**
 * Writes a CompanyId as a one-element structure keyed companyId, but reads it back from a plain
 * JSON primitive, so the two directions use different shapes.
 */
internal object CompanyIdSerializer : KSerializer<CompanyId> {

  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "net.dorviria.net.retrofit.model.CompanyId",
    null,
    1
  ).apply {
    addElement("companyId", false)
  }

  override fun serialize(encoder: Encoder, value: CompanyId) {
    with(encoder.beginStructure(descriptor)) {
      this.encodeStringElement(descriptor, 0, value.companyId)
      endStructure(descriptor)
    }
  }

  // Reads the id from a bare JSON primitive rather than an object.
  override fun deserialize(decoder: Decoder): CompanyId {
    // Throws IllegalArgumentException for any decoder other than kotlinx Json's, since only a
    // JsonDecoder can hand back the raw element.
    require(decoder is JsonDecoder)
    // jsonPrimitive throws when the element is an object or array; content returns the text
    // unquoted, so both 42 and "42" yield the id "42".
    return CompanyId(decoder.decodeJsonElement().jsonPrimitive.content)
  }
}
