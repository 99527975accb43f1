package dalvalor

/** TakenPhotos of app.dalvalor under the package name these callers import. */
typealias TakenPhotos = app.dalvalor.TakenPhotos
