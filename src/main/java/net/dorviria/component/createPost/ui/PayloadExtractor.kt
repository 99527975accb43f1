/*
 * Stateless mapping function that reduces an OgpInfo to its title string and drops all other
 * fields.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Function
import app.feed.post.OgpInfo

object PayloadExtractor: Function<OgpInfo, String>{
  override fun apply(t: OgpInfo): String {
    return t.title
  }
}
