/*
 * Filter choice for posts: a default, or one keyed by a PostId.
 */
package post.filter

import net.dorviria.domain.post.PostId

sealed interface PostFilter {
    object DefaultPostFilter : PostFilter

    data class ByDeliveredAtAndSpecified(val id: PostId) : PostFilter
}
