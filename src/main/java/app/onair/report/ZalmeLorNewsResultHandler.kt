package app.onair.report

/** ShareEventPostHandler puts the loaded news into the store's result, under the name the store uses. */
typealias ZalmeLorNewsResultHandler = app.onair.eventshare.ShareEventPostHandler
