/*
 * Replaces the view model's exchange state with the given item.
 */
package cytatia.touch

import net.dorviria.component.cytatia.CytaTiaState
import net.dorviria.component.cytatia.CaldaTiaViewModel

class CaldaTiaViewModelResultUpdater(
    private val model: CaldaTiaViewModel
) {
    suspend operator fun invoke(item: CytaTiaState) {
        val flow = model.mutableExchangeState
        // The loop retries until the swap lands, and each try compares against the value it just
        // read, so the item is stored whatever that value was.
        while (true) {
            val oldValue = flow.value
            if (flow.compareAndSet(oldValue, item)) return
        }
    }
}
