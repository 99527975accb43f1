package app.ui.update

/** UpdateItem of app.feed.post under the package name these callers import. */
typealias UpdateItem = app.feed.post.UpdateItem
