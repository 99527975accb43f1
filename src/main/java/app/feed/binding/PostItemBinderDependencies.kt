/*
 * Groups the post navigator, card image loader and action logger so they can be passed as one
 * value.
 */
package app.feed.binding

import app.actionlog2.ActionLogger
import app.cardimage.CardImageLoader
import app.post.PersonPostNavigator

class PostItemBinderDependencies(
    val postItemListActions : PersonPostNavigator,
    val cardImageLoader : CardImageLoader,
    val actionLogger : ActionLogger
)
