package app.feed

/** The feed impression logger of app.actionlog, under the name its feed callers import. */
typealias FeedImpressionLogger = app.actionlog.FeedImpressionLogger
