/*
 * A lifecycle observer: each time the owner stops, it clears touch-exchanged person data.
 */
package net.dorviria.component.cytatia

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import caldatia.TouchExchangedPersonIdClearer

class TouchExchangedPersonCacheCleaner(
    private val clearTouchExchangedPersonUseCase: TouchExchangedPersonIdClearer,
) : DefaultLifecycleObserver {

    @OptIn(DelicateCoroutinesApi::class)
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        // NonCancellable in GlobalScope lets the clearing finish even after the owner's own scopes
        // are cancelled.
        GlobalScope.launch(NonCancellable) { clearTouchExchangedPersonUseCase() }
    }

    interface CleanerProvider {
        fun getCleaner(): TouchExchangedPersonCacheCleaner
    }
}
