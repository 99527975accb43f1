package app.injection

import dagger.android.HasAndroidInjector

/**
 * The application's role as the root of dagger-android injection: AndroidInjection and the
 * dagger-android base classes look the injector up through [HasAndroidInjector].
 */
interface AndroidInjectorHolder : HasAndroidInjector
