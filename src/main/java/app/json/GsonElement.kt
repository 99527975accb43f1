package app.json

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

/**
 * Wraps a com.google.gson.JsonElement and turns the listed shape and number exceptions into defaults, so callers get
 * values rather than exceptions for those cases.
 */
class GsonElement(value: com.google.gson.JsonElement) : JsonElement {

    val element: com.google.gson.JsonElement = value
    /**
     * raw is the wrapped value itself, so JsonContext can hand it back for nested deserialization.
     */
    override val raw = value

    override fun asInt(defaultValue: Int): Int {
        var result = defaultValue
        try {
            // On the caught exceptions the result stays defaultValue. Any other exception
            // propagates.
            result = element.asInt
        } catch (ignored: NumberFormatException) {
        } catch (ignored: ClassCastException) {
        } catch (ignored: IllegalStateException) {
        }

        return result
    }

    override fun get(name: String): JsonElement {
        try {
            val jsonElement = element
            // A receiver that is not JsonObject throws into the catch below, so get() returns
            // MissingElement for it.
            if (jsonElement !is JsonObject) {
                throw IllegalStateException("Not a JSON Object: $jsonElement")
            }
            val child = jsonElement.get(name)
            // An absent key gives MissingElement and a JsonNull child gives NullElement, matching
            // JsonDeserializer.
            return when {
                child == null -> MissingElement()
                child is JsonNull -> NullElement()
                else -> GsonElement(child)
            }
        } catch (e: IllegalStateException) {
            return MissingElement()
        }
    }

    override val asBoolean: Boolean get() {
        return coerceBoolean(element)
    }

    override val asInt: Int get() {
        return asInt(0)
    }

    override fun asLong(defaultValue: Long): Long {
        var result = defaultValue
        try {
            result = element.asLong
        } catch (ignored: NumberFormatException) {
        } catch (ignored: ClassCastException) {
        } catch (ignored: IllegalStateException) {
        }
        return result
    }

    override val asLong: Long get() {
        return asLong(0)
    }

    override val asString: String get() {
        var result = ""
        try {
            result = element.getAsString()!!
        } catch (ignored: ClassCastException) {
        } catch (ignored: IllegalStateException) {
        }
        return result
    }

    override val isMissing: Boolean get() {
        return false
    }

    override val isNull: Boolean get() {
        return false
    }

    override fun iterator(): Iterator<JsonElement> {
        try {
            val jsonElement = element
            // Anything that is not JsonArray iterates as empty instead of throwing.
            if (jsonElement !is JsonArray) {
                throw IllegalStateException("Not a JSON Array: $jsonElement")
            }
            return ElementIterator(jsonElement.iterator())
        } catch (ignored: IllegalStateException) {
        }
        return EmptyElementIterator()
    }

    private fun coerceBoolean(element: com.google.gson.JsonElement): Boolean {
        var result = false
        try {
            // Only JsonPrimitive values can read as true. Every other element reads as false.
            if (element is JsonPrimitive) {
                val primitive = element.asJsonPrimitive
                // Numeric values count as true when toLong() of asNumber is non-zero. Other values go
                // through asBoolean.
                if (primitive.isNumber) {
                    result = primitive.asNumber.toLong() != 0L
                } else {
                    result = primitive.asBoolean
                }
            }
        } catch (ignored: ClassCastException) {
        } catch (ignored: IllegalStateException) {
        }
        return result
    }
}
