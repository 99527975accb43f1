/*
 * One callback object serves three callers: a Play services task listener, an RxJava mapper and an
 * RxJava consumer. The constructor target is cast per entry point, to EventDetailLoader in accept
 * and to CountDownLatch in onComplete, while apply ignores it. A wrong target type throws
 * ClassCastException.
 */
package mention2

import com.fasterxml.jackson.databind.JsonNode
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import app.companytag.CompanyTagCandidate
import app.onair.eventshare.EventDetailLoader
import java.util.concurrent.CountDownLatch
import json.getRequiredString
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.model.PostEntity
import net.dorviria.domain.mention.MentionMessageParser
import net.dorviria.domain.mention.MentionableMessage
import app.feed.parser.toMention

// Shared callback; each entry point expects a different kind of wrapped target.
class MentionHandler(
    private val target: Any
) : OnCompleteListener<Any?>, Function<Any, Any>, Consumer<Any> {

    /**
     * Turns a post's text and mentions into a mentionable message, resolving mentions through the
     * loader's use case, then saves it.
     */
    override fun accept(value: Any) {
        val post = value as PostEntity
        val eventDetailLoader = target as EventDetailLoader
        val parser = MentionMessageParser()
        parser.message = post.message
        parser.mentions = post.mentions.map { it.toMention() }
        parser.resolver = eventDetailLoader.mentionUseCase
        val message: MentionableMessage = parser.toMentionableMessage()
        eventDetailLoader.mentionableMessageRepository.save(message)
    }

    override fun apply(value: Any): Any {
        val node = value as JsonNode
        // A missing tag_candidate or company_tags field makes get return null and throws here.
        // Otherwise each array element becomes one candidate in the returned List.
        return node.get("tag_candidate").get("company_tags").map { tag ->
            CompanyTagCandidate(
                getRequiredString("id", tag),
                getRequiredString("name", tag),
                getRequiredString("tag_name", tag),
                getRequiredString("address", tag),
                getRequiredString("logo_image_url", tag),
            )
        }
    }

    /**
     * Counts down whether the task succeeded or failed, so a waiting thread is released either
     * way.
     */
    override fun onComplete(task: Task<Any?>) {
        (target as CountDownLatch).countDown()
    }
}
