/*
 * Groups the person navigator, Context and card image binder; ActionClickListener uses its
 * postItemActions for kind 0.
 */
package app.listeners

import android.content.Context
import app.postdetail.CardImageBinder
import app.post.PersonPostNavigator

class PostDetailBinder(
  val postItemActions: PersonPostNavigator,
  val context: Context,
  val postDetailCardImageViewBinder: CardImageBinder,
) {

}
