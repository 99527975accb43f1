package photo

/** The photo list that photolist reads under this name; it is app.photo.PhotoDataList. */
typealias PhotoDataRepository = app.photo.PhotoDataList
