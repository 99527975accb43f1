/*
 * Holds a Context and a PostItemDeps, with no behaviour of its own.
 */
package app.listeners

import android.content.Context

class ArticleCardBinder(
  val context: Context,
  val articleBinder: PostItemDeps,
) {
}
