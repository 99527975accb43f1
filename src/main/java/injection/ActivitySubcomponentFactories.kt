package injection

/**
 * The app.injection3 subclasses that hold the app component for the activity injectors of
 * injection.binders, and the injectors they build, under the names those injectors cast to.
 */
typealias NewsActivitySubcomponentFactory = app.injection3.ComponentBuilderSeven2
typealias NewsActivitySubcomponentImpl = app.injection3.DispatchingInjectorBindings
typealias DBReConstructingActivitySubcomponentFactory = app.injection3.ScopedSubcomponentBase2
typealias ReAllSyncActivitySubcomponentFactory = app.injection3.ComponentProviderAa
typealias ReAuthActivitySubcomponentFactory = app.injection3.ComponentProviderBa
typealias ReAuthActivitySubcomponentImpl = app.injection3.ReAuthActivityInjector
