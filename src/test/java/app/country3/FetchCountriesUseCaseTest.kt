package app.country3

import app.injection3.SelectCountryActivityInjector
import backend.BackendStandIn
import net.dorviria.component.onboarding.ui.SelectCountryActivity
import net.dorviria.datasource.realm.entity.KeyValueEntity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.signIn

/** A use case that writes through the store's realm manager: its rows land in the local store. */
@RunWith(RobolectricTestRunner::class)
class FetchCountriesUseCaseTest {

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendStandIn().start()
        }

        @AfterClass @JvmStatic
        fun stopBackend() {
            backend.shutdown()
        }
    }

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
