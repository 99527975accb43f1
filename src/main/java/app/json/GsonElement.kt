package app.json

import f6.m_2
import f6.p_2
import f6.q_2
import f6.r_2
import f6.s_2

/**
 * Wraps a p_2 and turns the listed shape and number exceptions into defaults, so callers get
 * values rather than exceptions for those cases.
 */
class GsonElement(value: p_2) : JsonElement {

    val element: p_2 = value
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
            // A receiver that is not r_2 throws into the catch below, so get() returns
            // MissingElement for it.
            if (jsonElement !is r_2) {
                throw IllegalStateException("Not a JSON Object: $jsonElement")
            }
            val child = jsonElement.get(name)
            // An absent key gives MissingElement and a q_2 child gives NullElement, matching
            // JsonDeserializer.
            return when {
                child == null -> MissingElement()
                child is q_2 -> NullElement()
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
            // Anything that is not m_2 iterates as empty instead of throwing.
            if (jsonElement !is m_2) {
                throw IllegalStateException("Not a JSON Array: $jsonElement")
            }
            return ElementIterator(jsonElement.iterator())
        } catch (ignored: IllegalStateException) {
        }
        return EmptyElementIterator()
    }

    private fun coerceBoolean(element: p_2): Boolean {
        var result = false
        try {
            // Only s_2 values can read as true. Every other element reads as false.
            if (element is s_2) {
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
