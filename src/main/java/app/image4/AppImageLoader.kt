package app.image4

/** The image loader under the names these callers use. */
typealias AppImageLoader = EightImageLoader

typealias ImageLoader = EightImageLoader
