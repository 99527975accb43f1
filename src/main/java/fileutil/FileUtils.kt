package fileutil

/** FileUtils of app.io2 under the package name these callers import. */
typealias FileUtils = app.io2.FileUtils
