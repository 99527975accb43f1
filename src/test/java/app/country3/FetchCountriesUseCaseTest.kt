package app.country3

import app.injection3.SelectCountryActivityInjector
import net.dorviria.component.onboarding.ui.SelectCountryActivity
import net.dorviria.datasource.realm.entity.KeyValueEntity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.signIn
import testing.WithBackend

/** A use case that writes through the store's realm manager: its rows land in the local store. */
@RunWith(RobolectricTestRunner::class)
class FetchCountriesUseCaseTest : WithBackend() {

    @Test
    fun fetchedCountriesAreSavedInTheStore() {
        val component = signIn()
        // The use case as the country screen's injector builds it.
        val screen = SelectCountryActivity()
        SelectCountryActivityInjector(component).inject(screen)

        screen.loadAvailableCountriesUseCase.single.blockingGet()

        val stored = component.realmManagerProvider.get().read { realm ->
            realm.where(KeyValueEntity::class.java).findAll().map { it.key to it.value }
        }
        assertTrue(stored.containsAll(listOf("JP" to "Japan", "IN" to "India")))
    }
}
