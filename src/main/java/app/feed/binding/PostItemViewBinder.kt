package app.feed.binding

/** The shared-link content binder under the name these callers use. */
typealias PostItemViewBinder = PostItemSharedLinkDetailContentBinder
