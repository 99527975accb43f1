package app.person.store

import app.model.PostEntity
import app.onair.eventshare.EventDetailLoader
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import app.model.Post
import net.dorviria.domain.onAir.OnAirEventId

/**
 * Loads and stores the detail of the event that an event-share post shares, then passes the post
 * on unchanged. The post detail must be the event-share Post, whose timestamp holds the event
 * id, or the cast throws.
 */
class SecurityFragmentSubcomponent(private val loader: EventDetailLoader) :
    Function<PostEntity, SingleSource<PostEntity>> {

    override fun apply(post: PostEntity): SingleSource<PostEntity> {
        val eventId = OnAirEventId((post.detail as Post).timestamp)
        return loader.loadEventDetailUseCase.singleFor(eventId).map { post }
    }
}
