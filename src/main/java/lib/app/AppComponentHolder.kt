package lib.app

import app.injection3.AppComponent
import app.injection3.PhoneRingInjector

/**
 * Keeps the app component for the classes Android creates by itself (the phone-state receiver and
 * the overlay service). AppComponent.inject(EightApplication) sets it when the app starts.
 */
object AppComponentHolder {
    @Volatile
    private var injector: PhoneRingInjector? = null

    @JvmStatic
    fun set(component: AppComponent) {
        injector = PhoneRingInjector(component)
    }

    @JvmStatic
    fun component(): PhoneRingInjector = checkNotNull(injector)
}
