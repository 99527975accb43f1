package net.dorviria.app

/** CardImageLoader of app.cardimage under the package name these callers import. */
typealias CardImageLoader = app.cardimage.CardImageLoader
