/*
 * Bundles an image loader with a person-post navigator so that both travel as one dependency
 * holder.
 */
package app.listeners

import androidx.compose.runtime.internal.StabilityInferred
import app.image4.EightImageLoader
import app.post.PersonPostNavigator

@StabilityInferred(parameters = 0)
class PostContentDeps(
    val eightImageLoader: EightImageLoader,
    val postItemActions: PersonPostNavigator,
)
