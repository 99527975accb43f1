package app.listeners

import androidx.compose.runtime.internal.StabilityInferred
import app.post.PostNavigator
import app.presentation.ProfileIconBinder

/**
 * Post navigation plus the binder that draws user icons in post items.
 */
@StabilityInferred(parameters = 0)
class PostUserIconDeps(
    val postItemActions: PostNavigator,
    val userIconImageBinder: ProfileIconBinder,
)
