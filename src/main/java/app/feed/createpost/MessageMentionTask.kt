/*
 * Serves as the body of a Single: on each subscription it picks a cached-post shape from the
 * compose state, serializes it with the cache's Gson and emits the string once. The message and
 * state are captured at construction, so every subscriber gets the same JSON.
 */
package app.feed.createpost

import app.createpost.CreatePostCache
import app.createpost.CreatePostCache.CachedPost
import app.createpost.CreatePostCache.OgpInfoCache
import app.feed.createpost.PostComposer.ComposeState
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import net.dorviria.domain.mention.MentionableMessage

/**
 * Turns the message and compose state into the JSON that CreatePostCache.restore reads back:
 * the state codes are the ones its toPostState maps to states.
 */
class MessageMentionTask(
    private val createPostRepository: CreatePostCache,
    private val mentionableMessage: MentionableMessage,
    private val optionalInfo: ComposeState,
) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        // Codes 1 to 8 must stay in step with toPostState; any state not listed falls to code 0
        // with the message alone, so no preview, attachment or source post is kept. Example:
        // NewPost stores 3 and its uri as text in url.
        val cached = when (val state = optionalInfo) {
            is ComposeState.OgpPreview.Shared -> CachedPost(mentionableMessage, 1, OgpInfoCache(state.ogpInfo), tags = state.selectedCompanyTags)
            is ComposeState.OgpPreview.Detected -> CachedPost(mentionableMessage, 2, OgpInfoCache(state.ogpInfo), tags = state.selectedCompanyTags)
            is ComposeState.Attachment.NewPost -> CachedPost(mentionableMessage, 3, url = state.uri.toString())
            is ComposeState.Post.SharedLink -> CachedPost(mentionableMessage, 4, OgpInfoCache(state.ogpInfo), label = state.sourcePostId)
            is ComposeState.Post.UserPost -> CachedPost(mentionableMessage, 5, label = state.sourcePostId)
            is ComposeState.Attachment.Edit -> CachedPost(mentionableMessage, 6, url = state.uri)
            is ComposeState.Post.CompanyPost -> CachedPost(mentionableMessage, 7, label = state.sourcePostId)
            is ComposeState.SharedEventOwner -> CachedPost(mentionableMessage, 8, OgpInfoCache(state.ogpInfo))
            else -> CachedPost(mentionableMessage, 0)
        }
        emitter.onSuccess(createPostRepository.gson.toJson(cached))
    }
}
