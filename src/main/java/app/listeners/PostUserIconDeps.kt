/*
 * Bundles a person-post navigator with a profile icon binder as one dependency holder.
 */
package app.listeners

import androidx.compose.runtime.internal.StabilityInferred
import app.post.PersonPostNavigator
import app.presentation.ProfileIconBinder

@StabilityInferred(parameters = 0)
class PostUserIconDeps(
    val postItemActions: PersonPostNavigator,
    val userIconImageBinder: ProfileIconBinder,
)
