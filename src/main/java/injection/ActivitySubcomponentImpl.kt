package injection

/** The tab fragment binders' activity-level holder: the ComponentProvider their factories carry (see FragmentSubcomponents.kt). */
typealias ActivitySubcomponentImpl = app.injection3.ComponentProvider
