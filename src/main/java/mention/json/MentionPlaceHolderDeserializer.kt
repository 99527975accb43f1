/*
 * Reads a MENTION object back into a MentionPlaceHolder, the reverse of
 * MentionPlaceHolderSerializer.
 */
package mention.json

import androidx.compose.runtime.internal.StabilityInferred
import app.json.JsonContext
import app.json.JsonDeserializer
import app.json.JsonElement
import java.lang.reflect.Type
import net.dorviria.domain.mention.Mention
import net.dorviria.domain.mention.Mention.MentionKind
import net.dorviria.domain.mention.MentionPlaceHolder

@StabilityInferred(parameters = 1)
class MentionPlaceHolderDeserializer : JsonDeserializer<MentionPlaceHolder?> {
    override fun deserialize(
        json: JsonElement,
        type: Type?,
        context: JsonContext?,
    ): MentionPlaceHolder? {
        return parse(json)
    }

    companion object {

        fun parse(json: JsonElement?): MentionPlaceHolder? {
            if (null == json || json.isNull || json.isMissing) {
                return null
            }
            val mention = json["MENTION"]
            // KIND is matched against the MentionKind values. An unknown number throws
            // IllegalArgumentException instead of returning null, and the exception passes up
            // through MentionElementDeserializer and MentionableMessageDeserializer, which do not
            // catch it.
            val kind = mention["KIND"].asInt
            val mentionKind = MentionKind.entries.firstOrNull { it.value == kind }
                ?: throw IllegalArgumentException("kind $kind is not found")
            // Each kind reads its own id field; for PERSON that is PID, read as a long. The when
            // is an expression over the enum, so a new MentionKind needs a branch here as well as
            // in both serializers.
            return when (mentionKind) {
                MentionKind.PERSON -> {
                    val pid = mention["PID"].asLong
                    MentionPlaceHolder(Mention(mentionKind, pid))
                }
            }
        }
    }
}
