package injection

/** ActivitySubcomponentImpl of app.injection3 under the package name these callers import. */
typealias ActivitySubcomponentImpl = app.injection3.ActivitySubcomponentImpl
