package app.feed.post

/** The name some feed and post-detail files give the FenraBex post item. */
typealias PostItem2 = FenraBexPostItem
