/*
 * A PostItemNewsCompanyBinder built only from a PostNavigator, with no added members.
 */
package app.listeners

import app.post.PostNavigator
import app.ui.action2.PostItemNewsCompanyBinder

class PostItemView(
  postItemActions: PostNavigator,
) : PostItemNewsCompanyBinder(postItemActions) {

}
