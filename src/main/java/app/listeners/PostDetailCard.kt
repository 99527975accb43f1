/*
 * Extends CompanyListBinder, passing context, image loader and navigator in that order, and adds
 * an ActionLogger on top.
 */
package app.listeners

import android.content.Context
import app.actionlog2.ActionLogger
import app.post.PostNavigator
import app.ui.action2.CompanyListBinder
import app.image4.EightImageLoader

class PostDetailCard(
  context: Context,
  postItemActions: PostNavigator,
  eightImageLoader: EightImageLoader,
  val actionLogger: ActionLogger,
) : CompanyListBinder(context, eightImageLoader, postItemActions) {

}
