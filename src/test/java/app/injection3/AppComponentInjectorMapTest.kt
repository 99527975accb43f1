package app.injection3

import android.app.Application
import net.dorviria.component.myPage.ui.settings.career.CareerSettingDesiredRegionActivity
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * A screen whose injector the component maps gets its members from the component's dispatcher,
 * as DaggerAppCompatActivity asks for them when it is created.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppComponentInjectorMapTest {

    @Test
    fun mappedScreenIsInjectedFromTheComponent() {
        val component = testAppComponent(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(CareerSettingDesiredRegionActivity::class.java).get()

        assertTrue(component.dispatchingAndroidInjector().maybeInject(activity))

        assertSame(component.accountManagerProvider.get(), activity.accountManager)
        assertSame(component.getEnvironmentConfiguration(), activity.environmentConfiguration)
    }
}
