package app.cleanup

/** AllDelete under the name that the logout, resign and settings code uses. */
typealias AppDataCleaner = AllDelete
