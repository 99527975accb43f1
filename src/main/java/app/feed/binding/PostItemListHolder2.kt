/*
 * A PostItemNewsCompanyBinder built from a PostNavigator that also exposes a PersonPostNavigator
 * to its users.
 */
package app.feed.binding

import app.post.PersonPostNavigator
import app.post.PostNavigator
import app.ui.action2.PostItemNewsCompanyBinder

class PostItemListHolder2(
    postItemActions: PostNavigator,
    val postItemListActions: PersonPostNavigator
) : PostItemNewsCompanyBinder(postItemActions)
