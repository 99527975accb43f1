package mention.json

import androidx.compose.runtime.internal.StabilityInferred
import f6.p_2
import f6.q_2
import f6.r_2
import f6.t_2
import f6.u_2
import java.lang.reflect.Type
import net.dorviria.domain.mention.Mention.MentionKind
import net.dorviria.domain.mention.MentionPlaceHolder

@StabilityInferred(parameters = 1)
class MentionPlaceHolderSerializer : u_2 {

    override fun serialize(src: Any?, type: Type?, context: t_2?): p_2 {
        return serialize(src as MentionPlaceHolder?)
    }

    companion object {
        /**
         * Writes KIND and PID nested under "MENTION", the keys
         * MentionPlaceHolderDeserializer.parse reads back.
         */
        fun serialize(holder: MentionPlaceHolder?): p_2 {
            if (holder == null) {
                return q_2.INSTANCE
            }
            val r = r_2()
            val mr = r_2()
            val mention = holder.mention
            mr.addProperty("KIND", mention.kind.value)
            // A new MentionKind must add its id field here and in the deserializer.
            when (mention.kind) {
                MentionKind.PERSON -> mr.addProperty("PID", mention.personId)
            }
            r.add("MENTION", mr)
            return r
        }
    }
}
