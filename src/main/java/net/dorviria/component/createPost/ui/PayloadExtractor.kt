package net.dorviria.component.createPost.ui

import mc.h_2
import app.feed.post.OgpInfo

object PayloadExtractor: h_2<OgpInfo, String>{
  override fun apply(t: OgpInfo): String {
    // The title is returned unchanged, so an empty title passes through too.
    return t.title
  }
}
