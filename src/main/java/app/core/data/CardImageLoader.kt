package app.core.data

/** app.cardimage.CardImageLoader under the name that this package's importers use. */
typealias CardImageLoader = app.cardimage.CardImageLoader
