package scanstate

/** The scanned list before its first read: no photos yet, as app.dalvalor's EmptyPhotos. */
typealias LoadingScannedPhotos = app.dalvalor.EmptyPhotos
