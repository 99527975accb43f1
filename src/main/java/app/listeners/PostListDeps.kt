/*
 * Carries an Android context alongside a post navigator as one dependency holder.
 */
package app.listeners

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.post.PostNavigator

@StabilityInferred(parameters = 0)
class PostListDeps(
    val context: Context,
    val postItemListActions: PostNavigator,
)
