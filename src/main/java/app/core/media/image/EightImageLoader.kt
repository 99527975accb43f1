package app.core.media.image

/** app.image4.EightImageLoader under the name that this package's importers use. */
typealias EightImageLoader = app.image4.EightImageLoader
