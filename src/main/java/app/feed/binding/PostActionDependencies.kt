/*
 * Holds navigators and a profile icon binder; MultiModeClickListener kind 0 uses
 * postItemListActions.
 */
package app.feed.binding

import app.post.PersonPostNavigator
import app.post.PostNavigator
import app.presentation.ProfileIconBinder

class PostActionDependencies(val postItemActions: PostNavigator, val postItemListActions: PersonPostNavigator, val userIconImageBinder: ProfileIconBinder)
