/*
 * Image loader and navigator; MultiActionClickListener2 kind 0 calls actions.
 */
package app.feed.binding

import app.image4.EightImageLoader
import app.post.PersonPostNavigator

class PostBinderDependencies(val eightImageLoader: EightImageLoader, val actions: PersonPostNavigator)
