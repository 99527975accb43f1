// PluginGeneratedSerialDescriptor, UnknownFieldException and throwMissingFieldException are internal to kotlinx.serialization
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalSerializationApi::class)

package retrofit.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import if_.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * Top-level shape of a people-events page: a list of event wrappers, paging counters and an
 * optional most recent modified event, each mapped to snake_case JSON keys by the hand-written
 * Serializer objects nested below.
 */
@Serializable
data class PeopleEventsResponse(
  val events: List<EventHolder>,
  val paginate: Paginate,
  val lastModifiedEvent: Event?,
) {

  @Serializable
  data class Paginate(
    val currentPage: Int,
    val perPage: Int,
    val totalEntries: Int,
    val totalPages: Int,
  ) {
    /**
     * Maps the four paging counters by element index: 0 current_page, 1 per_page, 2 total_entries,
     * 3 total_pages; serialize, deserialize and childSerializers must all keep this order.
     */
    internal object Serializer : GeneratedSerializer<Paginate> {
      override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
          "net.dorviria.net.retrofit.model.PeopleEventsResponse.Paginate",
          this,
          elementsCount = 4,
        ).apply {
          addElement("current_page", false)
          addElement("per_page", false)
          addElement("total_entries", false)
          addElement("total_pages", false)
        }

      override fun serialize(encoder: Encoder, value: Paginate) {
        with(encoder.beginStructure(descriptor)) {
          encodeIntElement(descriptor, 0, value.currentPage)
          encodeIntElement(descriptor, 1, value.perPage)
          encodeIntElement(descriptor, 2, value.totalEntries)
          encodeIntElement(descriptor, 3, value.totalPages)
          endStructure(descriptor)
        }
      }

      /**
       * Accepts keys in any order: decodeElementIndex reports which element comes next, and each
       * branch sets one bit in seen (1, 2, 4, 8) so the check after the loop can tell which keys
       * arrived.
       */
      override fun deserialize(decoder: Decoder): Paginate =
        with(decoder.beginStructure(descriptor)) {
          var seen = 0
          // These zeros are placeholders only; the bitmask check throws before Paginate is built
          // unless all four values were read from input.
          var currentPage = 0
          var perPage = 0
          var totalEntries = 0
          var totalPages = 0
          loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
              // DECODE_DONE marks the end of the object; any index outside 0..3 falls to the else
              // branch and throws UnknownFieldException.
              CompositeDecoder.DECODE_DONE -> break@loop
              0 -> {
                currentPage = decodeIntElement(descriptor, index)
                seen = seen or 1
              }
              1 -> {
                perPage = decodeIntElement(descriptor, index)
                seen = seen or 2
              }
              2 -> {
                totalEntries = decodeIntElement(descriptor, index)
                seen = seen or 4
              }
              3 -> {
                totalPages = decodeIntElement(descriptor, index)
                seen = seen or 8
              }
              else -> throw UnknownFieldException(index)
            }
          }
          // Example: input with only current_page, per_page and total_entries gives seen = 1|2|4 =
          // 7; 7 and 15 is 7, not 15, so throwMissingFieldException reports total_pages.
          endStructure(descriptor)
          // Every element is required.
          if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
          Paginate(
            currentPage = currentPage,
            perPage = perPage,
            totalEntries = totalEntries,
            totalPages = totalPages
          )
        }

      /**
       * The descriptor, built with this object as its generated serializer, takes its element
       * descriptors from this array, so its order must match the element indices above.
       */
      override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Int.serializer(), Int.serializer(), Int.serializer(), Int.serializer())
      }
    }

    /**
     * Other serializers in this file reach Paginate's serializer through this function.
     */
    companion object {
      fun serializer(): KSerializer<Paginate> = Serializer
    }
  }

  /**
   * Wraps one Event under the key event, so each entry of the events array is read as {"event":
   * {...}} rather than a bare event.
   */
  @Serializable
  data class EventHolder(val event: Event) {
    internal object Serializer : GeneratedSerializer<EventHolder> {
      override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
          "net.dorviria.net.retrofit.model.PeopleEventsResponse.EventHolder",
          this,
          elementsCount = 1,
        ).apply {
          addElement("event", false)
        }

      override fun serialize(encoder: Encoder, value: EventHolder) {
        with(encoder.beginStructure(descriptor)) {
          encodeSerializableElement(descriptor, 0, Event.serializer(), value.event)
          endStructure(descriptor)
        }
      }

      override fun deserialize(decoder: Decoder): EventHolder =
        with(decoder.beginStructure(descriptor)) {
          var seen = 0
          var event: Event? = null
          loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
              CompositeDecoder.DECODE_DONE -> break@loop
              0 -> {
                event = decodeSerializableElement(descriptor, index, Event.serializer(), event)
                // With only one element, assigning 1 sets the same bit that an or would.
                seen = 1
              }
              else -> throw UnknownFieldException(index)
            }
          }
          endStructure(descriptor)
          // The mask check ensures event was assigned from input before the !! on the next line
          // runs, so a missing event key surfaces as a missing-field error naming it.
          if ((seen and 1) != 1) throwMissingFieldException(seen, 1, descriptor)
          EventHolder(event = event!!)
        }

      override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Event.serializer())
      }
    }

    companion object {
      fun serializer(): KSerializer<EventHolder> = Serializer
    }
  }

  /**
   * One event record; fired_at and property are kept as raw strings and kind as a raw Int, with no
   * parsing or validation here.
   */
  @Serializable
  data class Event(
    val id: Long,
    val firedAt: String,
    val kind: Int,
    val property: String,
  ) {
    internal object Serializer : GeneratedSerializer<Event> {
      override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor(
          "net.dorviria.net.retrofit.model.PeopleEventsResponse.Event",
          this,
          elementsCount = 4,
        ).apply {
          addElement("id", false)
          addElement("fired_at", false)
          addElement("kind", false)
          addElement("property", false)
        }

      override fun serialize(encoder: Encoder, value: Event) {
        with(encoder.beginStructure(descriptor)) {
          encodeLongElement(descriptor, 0, value.id)
          encodeStringElement(descriptor, 1, value.firedAt)
          encodeIntElement(descriptor, 2, value.kind)
          encodeStringElement(descriptor, 3, value.property)
          endStructure(descriptor)
        }
      }

      override fun deserialize(decoder: Decoder): Event =
        with(decoder.beginStructure(descriptor)) {
          // Bits 1, 2, 4, 8 track id, fired_at, kind and property; the String fields start as null
          // because they have no neutral default, and the later !! rely on the mask check to have
          // confirmed both were set.
          var seen = 0
          var id = 0L
          var firedAt: String? = null
          var kind = 0
          var property: String? = null
          loop@ while (true) {
            when (val index = decodeElementIndex(descriptor)) {
              CompositeDecoder.DECODE_DONE -> break@loop
              0 -> {
                id = decodeLongElement(descriptor, index)
                seen = seen or 1
              }
              1 -> {
                firedAt = decodeStringElement(descriptor, index)
                seen = seen or 2
              }
              2 -> {
                kind = decodeIntElement(descriptor, index)
                seen = seen or 4
              }
              3 -> {
                property = decodeStringElement(descriptor, index)
                seen = seen or 8
              }
              else -> throw UnknownFieldException(index)
            }
          }
          endStructure(descriptor)
          // Every element is required.
          if ((seen and 15) != 15) throwMissingFieldException(seen, 15, descriptor)
          // Example: {"id":5,"fired_at":"t","kind":2,"property":"p"} in any key order sets all
          // four bits, seen = 15, and yields Event(5, "t", 2, "p").
          Event(
            id = id,
            firedAt = firedAt!!,
            kind = kind,
            property = property!!,
          )
        }

      override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(Long.serializer(), String.serializer(), Int.serializer(), String.serializer())
      }
    }

    companion object {
      fun serializer(): KSerializer<Event> = Serializer
    }
  }

  /**
   * Top-level serializer; delegates each element to the nested serializers: a list of EventHolder,
   * a Paginate object, and a nullable Event.
   */
  internal object Serializer : GeneratedSerializer<PeopleEventsResponse> {
    override val descriptor: SerialDescriptor =
      PluginGeneratedSerialDescriptor(
        "net.dorviria.net.retrofit.model.PeopleEventsResponse",
        this,
        elementsCount = 3,
      ).apply {
        addElement("events", false)
        addElement("paginate", false)
        addElement("last_modified_event", false)
      }

    override fun serialize(encoder: Encoder, value: PeopleEventsResponse) {
      with(encoder.beginStructure(descriptor)) {
        encodeSerializableElement(descriptor, 0, ListSerializer(EventHolder.serializer()), value.events)
        encodeSerializableElement(descriptor, 1, Paginate.serializer(), value.paginate)
        // Nullable counterpart of the calls above; a null lastModifiedEvent is handed to the
        // encoder as null instead of going through Event.serializer().
        encodeNullableSerializableElement(descriptor, 2, Event.serializer(), value.lastModifiedEvent)
        endStructure(descriptor)
      }
    }

    override fun deserialize(decoder: Decoder): PeopleEventsResponse =
      with(decoder.beginStructure(descriptor)) {
        var seen = 0
        var events: List<EventHolder>? = null
        var paginate: Paginate? = null
        var lastModifiedEvent: Event? = null
        loop@ while (true) {
          when (val index = decodeElementIndex(descriptor)) {
            CompositeDecoder.DECODE_DONE -> break@loop
            0 -> {
              events = decodeSerializableElement(
                descriptor,
                index,
                ListSerializer(EventHolder.serializer()),
                events,
              )
              seen = seen or 1
            }
            1 -> {
              paginate = decodeSerializableElement(descriptor, index, Paginate.serializer(), paginate)
              seen = seen or 2
            }
            2 -> {
              // decodeNullableSerializableElement accepts a JSON null here, leaving
              // lastModifiedEvent null while still setting bit 4 below.
              lastModifiedEvent = decodeNullableSerializableElement(
                descriptor,
                index,
                Event.serializer(),
                lastModifiedEvent,
              )
              seen = seen or 4
            }
            else -> throw UnknownFieldException(index)
          }
        }
        // Example: a body with events and paginate but no last_modified_event key gives seen = 1|2
        // = 3; 3 and 7 is 3, so the check throws, while "last_modified_event": null passes with
        // seen = 7.
        endStructure(descriptor)
        // Every element is required, the nullable last_modified_event included.
        if ((seen and 7) != 7) throwMissingFieldException(seen, 7, descriptor)
        // events and paginate are non-null by here: the mask check confirmed both were decoded,
        // and their serializers produce non-null values.
        PeopleEventsResponse(
          events = events!!,
          paginate = paginate!!,
          lastModifiedEvent = lastModifiedEvent,
        )
      }

    /**
     * Order matches element indices 0..2; the third entry is wrapped with nullable so the
     * descriptor marks last_modified_event as nullable.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
      return arrayOf(
        ListSerializer(EventHolder.serializer()),
        Paginate.serializer(),
        Event.serializer().nullable,
      )
    }
  }

  /**
   * Returns the single Serializer instance; it holds no state, so all callers share it.
   */
  companion object {
    fun serializer(): KSerializer<PeopleEventsResponse> = Serializer
  }
}
