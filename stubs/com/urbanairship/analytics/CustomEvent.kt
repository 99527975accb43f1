// Stand-in for Airship's custom event (com.urbanairship.analytics.CustomEvent, not served by a registry).
package com.urbanairship.analytics

import com.urbanairship.json.JsonSerializable
import com.urbanairship.json.JsonValue
import java.math.BigDecimal

class CustomEvent private constructor(builder: Builder) {
    val eventName: String = builder.eventName
    val eventValue: BigDecimal? = builder.eventValue
    val properties: Map<String, JsonValue> = builder.properties.toMap()

    class Builder(internal val eventName: String) {
        internal var eventValue: BigDecimal? = null
        internal val properties = LinkedHashMap<String, JsonValue>()

        fun setEventValue(value: BigDecimal?): Builder = apply { eventValue = value }

        fun addProperty(name: String, value: JsonSerializable): Builder = apply { properties[name] = value.toJsonValue() }

        fun build(): CustomEvent = CustomEvent(this)
    }
}
