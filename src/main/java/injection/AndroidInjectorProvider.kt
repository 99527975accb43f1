package injection

/** dagger-android's HasAndroidInjector under the name these screens implement: they hand the injector to their fragments. */
typealias AndroidInjectorProvider = dagger.android.HasAndroidInjector
