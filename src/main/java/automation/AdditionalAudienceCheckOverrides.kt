/*
 * Holds three optional audience-check overrides (a bypass flag, a JSON context and a URL),
 * compares and hashes them by value, and writes them out as a JSON map.
 */
package automation

import com.urbanairship.json.JsonSerializable
import com.urbanairship.json.JsonValue
import com.urbanairship.json.jsonMapOf

/** Additional audience check overrides */
public class AdditionalAudienceCheckOverrides
/**
 * The constructor is internal, so code outside this module cannot create instances directly.
 */
internal constructor(
    /** The bypass flag. */
    public val bypass: Boolean?,
    /** The check context. */
    public val context: JsonValue?,
    /** The check url. */
    public val url: String?,
) : JsonSerializable {
    // Two instances are equal only when all three fields match, and a null field matches only
    // another null field.
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdditionalAudienceCheckOverrides) return false

        if (bypass != other.bypass) return false
        if (context != other.context) return false
        if (url != other.url) return false

        return true
    }

    // Combines the three field hashes with the usual multiplier of 31, counting a null field as 0,
    // so instances that are equal under equals always hash alike.
    public override fun hashCode(): Int {
        var result = bypass?.hashCode() ?: 0
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    // Writes the fields under the keys "bypass", "context" and "url", whichever of them are null.
    public override fun toJsonValue(): JsonValue =
        jsonMapOf(
            "bypass" to bypass,
            "context" to context,
            "url" to url
        ).toJsonValue()

    public override fun toString(): String =
        "AdditionalAudienceCheckOverrides(bypass=$bypass, context=$context, url=$url)"

    public companion object
}
