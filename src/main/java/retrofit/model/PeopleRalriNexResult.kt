// PluginGeneratedSerialDescriptor, UnknownFieldException and throwMissingFieldException are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package retrofit.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import if_.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Total count plus a list of template results; the Kotlin property ralriNexTemplates is read from
 * and written to the JSON key shared_memo_templates, not a key named after the property.
 */
@Serializable(PeopleRalriNexResult.Serializer::class)
data class PeopleRalriNexResult(
  val totalCount: Long,
  val ralriNexTemplates: List<RalriNexTemplateResult>,
) {

  /**
   * Element 0 is total_count as a Long, element 1 the template list; both are registered as
   * required.
   */
  internal object Serializer : GeneratedSerializer<PeopleRalriNexResult> {
    override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
        "net.dorviria.net.retrofit.model.PeopleRalriNexResult",
        this,
        elementsCount = 2,
      ).apply {
        addElement("total_count", false)
        addElement("shared_memo_templates", false)
      }

    override fun serialize(encoder: Encoder, value: PeopleRalriNexResult) {
      with(encoder.beginStructure(descriptor)) {
        encodeLongElement(descriptor, 0, value.totalCount)
        encodeSerializableElement(descriptor, 1, ListSerializer(RalriNexTemplateResult.serializer()), value.ralriNexTemplates)
        endStructure(descriptor)
      }
    }

    /**
     * Same bitmask pattern as the other serializers: bit 1 for total_count, bit 2 for
     * shared_memo_templates, and any other index throws UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): PeopleRalriNexResult =
      with(decoder.beginStructure(descriptor)) {
        var seen = 0
        var totalCount = 0L
        var ralriNexTemplates: List<RalriNexTemplateResult>? = null
        loop@ while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> break@loop
            0 -> {
              totalCount = decodeLongElement(descriptor, index)
              seen = seen or 1
            }
            1 -> {
              ralriNexTemplates = decodeSerializableElement(descriptor, index, ListSerializer(RalriNexTemplateResult.serializer()), ralriNexTemplates)
              seen = seen or 2
            }
            else -> throw UnknownFieldException(index)
          }
        }
        // Example: {"total_count": 0, "shared_memo_templates": []} sets seen = 3 and yields an
        // empty list with count 0; omitting the list gives seen = 1 and throws.
        endStructure(descriptor)
        // Both elements are required.
        if ((seen and 3) != 3) throwMissingFieldException(seen, 3, descriptor)
        // totalCount is taken as given and is not compared with the list size.
        PeopleRalriNexResult(totalCount, ralriNexTemplates!!)
      }

    /**
     * Order matches the element indices; the list entry wraps RalriNexTemplateResult.serializer()
     * in a ListSerializer, as serialize and deserialize also do.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(Long.serializer(), ListSerializer(RalriNexTemplateResult.serializer()))
    }
  }

  /**
   * Entry point for callers that need this type's serializer instance.
   */
  companion object {
    fun serializer(): KSerializer<PeopleRalriNexResult> = Serializer
  }
}
