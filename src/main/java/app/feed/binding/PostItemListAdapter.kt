/*
 * A CompanyListBinder that also keeps a PersonPostNavigator. The superclass takes context, loader
 * and navigator in a different order than this constructor does.
 */
package app.feed.binding

import android.content.Context
import app.image4.EightImageLoader
import app.post.PersonPostNavigator
import app.post.PostNavigator
import app.ui.action2.CompanyListBinder

class PostItemListAdapter(
    context: Context,
    postItemActions: PostNavigator,
    eightImageLoader: EightImageLoader,
    val postItemListActions: PersonPostNavigator
) : CompanyListBinder(context, eightImageLoader, postItemActions)
