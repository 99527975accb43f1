/*
 * Holds an image loader, an action logger and a post navigator together as one bundle.
 */
package app.feed.binding

import app.actionlog2.ActionLogger
import app.image4.EightImageLoader
import app.post.PostNavigator

class PostItemDependencies(val eightImageLoader: EightImageLoader, val actionLogger: ActionLogger, val postItemActions: PostNavigator)
