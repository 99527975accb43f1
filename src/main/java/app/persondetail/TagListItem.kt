package app.persondetail

/** TagListItem of app.tagging under the package name these callers import. */
typealias TagListItem = app.tagging.TagListItem
