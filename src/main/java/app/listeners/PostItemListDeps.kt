/*
 * Wraps one post navigator, which PostListClickListener uses on code 0 to open links.
 */
package app.listeners

import androidx.compose.runtime.internal.StabilityInferred
import app.post.PostNavigator

@StabilityInferred(parameters = 0)
class PostItemListDeps(val postItemListActions: PostNavigator)
