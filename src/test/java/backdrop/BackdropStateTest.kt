/*
 * Both factories take the same BackdropStateHolder over a BehaviorStore that starts HIDDEN, so
 * what the listener writes is what the store reads. The subscription is taken before any report,
 * and the main looper is idled before the checks.
 */
package backdrop

import android.app.Application
import android.os.Looper
import app.backdrop.BackdropStateHolder
import net.dorviria.domain.backdrop.BackdropState
import observable.store.BehaviorStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The friend card screen's backdrop: a state reported to the listener is what the store shows and emits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackdropStateTest {

    @Test
    fun reportedStateReachesTheStore() {
        val holder = BackdropStateHolder(BehaviorStore(BackdropState.HIDDEN))
        val listener = BackdropStateStoreFactory().get(holder)
        val store = BackdropStateObservableFactory().get(holder)
        val seen = store.observe().test()

        listener.onBackdropStateChanged(BackdropState.EXPANDED)
        listener.onBackdropStateChanged(BackdropState.EXPANDED)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(BackdropState.EXPANDED, store.value)
        // EXPANDED is reported twice but seen once, so a repeated equal state is expected to be
        // emitted only once.
        seen.assertValues(BackdropState.HIDDEN, BackdropState.EXPANDED)
    }
}
