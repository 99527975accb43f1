/*
 * Builds the form-encoded multipart body for a new event share from SendData: an optional message,
 * the event id, and two parts for each mention.
 */
package app.onair.eventshare

import android.text.TextUtils
import java.util.concurrent.Callable
import net.dorviria.domain.createEventSharePost.Target
import okhttp3.MultipartBody

/**
 * MultiPartリクエストbodyを組み立てる
 */
class MentionRequestBuilder(
    val eventShareUseCase: EventSharePostUseCase,
    val sendData: EventSharePostUseCase.SendData
) : Callable<MultipartBody> {
    override fun call(): MultipartBody {
        eventShareUseCase.run {
            return MultipartBody.Builder().run {
                setType(MultipartBody.FORM)
                // TextUtils.isGraphic needs at least one printable non-space character, so "hi" is
                // sent and "   " is omitted.
                sendData.message.takeIf { TextUtils.isGraphic(it) }?.let {
                    addFormDataPart("message", it)
                }
                // The cast throws for an Edit target, so this builder serves only the NewCreate
                // path.
                val target = sendData.target as Target.NewCreate
                addFormDataPart("event_id", target.onAirEventId.value.toString())
                // Each mention adds a kind part and then an id part under repeated array keys, so
                // two mentions add four parts.
                sendData.mentions.forEach { mention ->
                    addFormDataPart("mentions[][kind]", mention.kind.value.toString())
                    addFormDataPart("mentions[][id]", mention.personId.toString())
                }
                build()
            }

        }
    }
}
