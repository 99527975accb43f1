/*
 * Pairs an Android context with a person-post navigator in one holder.
 */
package app.feed.binding

import android.content.Context
import app.post.PersonPostNavigator

class PostItemListHolder3(val context: Context, val postItemListActions: PersonPostNavigator)
