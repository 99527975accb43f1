/*
 * Pairs an image loader with a post navigator; PostClickListener and PostImageClickListener read
 * its navigator on code 0.
 */
package app.listeners

import androidx.compose.runtime.internal.StabilityInferred
import app.image4.EightImageLoader
import app.post.PostNavigator

@StabilityInferred(parameters = 0)
class PostItemImageDeps(
    val eightImageLoader: EightImageLoader,
    val postItemActions: PostNavigator,
)
