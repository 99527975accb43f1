/*
 * Holds a profile visibility and a post publicity type as one value.
 */
package post.option

import app.feed.post.CurrentSubCardAddPostType
import app.person2.ProfileVisibility

data class EightUserOption(
    val requestAcceptType: ProfileVisibility,
    val postPublicity: CurrentSubCardAddPostType,
)
