package image

/** EightImageLoader of app.image4 under the package name these callers import. */
typealias EightImageLoader = app.image4.EightImageLoader
