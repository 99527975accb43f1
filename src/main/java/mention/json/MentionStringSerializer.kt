package mention.json

import androidx.compose.runtime.internal.StabilityInferred
import f6.p_2
import f6.q_2
import f6.r_2
import f6.t_2
import f6.u_2
import java.lang.reflect.Type
import net.dorviria.domain.mention.MentionString

@StabilityInferred(parameters = 1)
class MentionStringSerializer : u_2 {

    override fun serialize(src: Any?, type: Type?, context: t_2?): p_2 {
        val string = src as MentionString?
        return if (string == null) {
            q_2.INSTANCE
        } else {
            r_2().apply {
                // Only text.toString() is written, under the "VALUE" key that
                // MentionStringDeserializer reads.
                addProperty("VALUE", string.text.toString())
            }
        }
    }
}
