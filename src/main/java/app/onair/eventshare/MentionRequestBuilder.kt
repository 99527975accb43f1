package app.onair.eventshare

import android.text.TextUtils
import java.util.concurrent.Callable
import net.dorviria.domain.createEventSharePost.Target

/**
 * MultiPartリクエストbodyを組み立てる
 */
class MentionRequestBuilder(
    val eventShareUseCase: EventSharePostUseCase,
    val sendData: EventSharePostUseCase.SendData
) : Callable<o60.v_2> {
    override fun call(): o60.v_2 {
        eventShareUseCase.run {
            return o60.v_2.a_2(0).run {
                d(o60.v_2.f)
                // Empty or whitespace-only text fails isGraphic, so the message field is left out.
                sendData.message.takeIf { TextUtils.isGraphic(it) }?.let {
                    a("message", it)
                }
                // Only NewCreate targets are valid. Any other target throws ClassCastException.
                val target = sendData.target as Target.NewCreate
                a("event_id", target.onAirEventId.value.toString())
                // Each mention adds one kind and one id under shared array keys, so their order
                // pairs them.
                sendData.mentions.forEach { mention ->
                    a("mentions[][kind]", mention.kind.value.toString())
                    a("mentions[][id]", mention.personId.toString())
                }
                c()
            }

        }
    }
}
