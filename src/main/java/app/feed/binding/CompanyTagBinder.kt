package app.feed.binding

/** CompanyListBinder (binds a post's company tags) under the name the post-detail holders use. */
typealias CompanyTagBinder = CompanyListBinder
