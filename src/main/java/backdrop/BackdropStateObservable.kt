package backdrop

import app.backdrop.BackdropStateHolder
import backdropstate.BackdropStateSource
import jc.l_2
import net.dorviria.domain.backdrop.BackdropState
import observable.store.StateSource
import vc.h_2

/**
 * Read-only view: both methods delegate to the holder's stateSource and never write to it.
 */
class BackdropStateObservable(private val storage: BackdropStateHolder): BackdropStateSource, StateSource<BackdropState> {

    override fun observe(): l_2<BackdropState> {
        // emits the current state first and drops consecutive duplicates
        return h_2(
            storage.stateSource.observe()
                .z(storage.stateSource.getValue())
        )
    }
    override fun getValue(): BackdropState {
        return storage.stateSource.getValue()
    }
}
