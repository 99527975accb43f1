package mention.json

import androidx.compose.runtime.internal.StabilityInferred
import f6.p_2
import f6.q_2
import f6.r_2
import f6.t_2
import f6.u_2
import java.lang.reflect.Type
import net.dorviria.domain.mention.MentionElement
import net.dorviria.domain.mention.MentionPerson
import net.dorviria.domain.mention.MentionPlaceHolder
import net.dorviria.domain.mention.MentionString

@StabilityInferred(parameters = 1)
class MentionElementSerializer : u_2 {

    override fun serialize(src: Any?, type: Type?, context: t_2?): p_2 {
        return serialize(src as MentionElement?, context)
    }

    companion object {
        fun serialize(element: MentionElement?, context: t_2?): p_2 {
            if (element == null) {
                return q_2.INSTANCE
            }
            return if (null != context) {
                // Serialize through the Gson instance behind the context
                // Passes the element's runtime class, while MentionableMessageSerializer passes
                // MentionElement::class.java for the same call.
                context.serialize(element, element::class.java)
            } else {
                // Without a context, MentionPerson is written only through its mention as a
                // placeholder. It therefore reads back as MentionPlaceHolder, not MentionPerson.
                when (element) {
                    is MentionString -> r_2().apply { addProperty("VALUE", element.text.toString()) }
                    is MentionPlaceHolder -> MentionPlaceHolderSerializer.serialize(element)
                    is MentionPerson -> MentionPlaceHolderSerializer.serialize(MentionPlaceHolder(element.mention))
                }
            }
        }
    }
}
