package app.person

import app.rx.zip.observeOnMainObservable
import jc.l_2
import observable.store.StateSource
import vc.h_2
import vc.l0_2

class PersonCountSource(val repository: SharedContactListRepository) : StateSource<Int> {
    val count = l0_2(h_2(repository.indexFlow.q(OptionalIntMapper)).u())

    override fun observe(): l_2<Int> = count.observeOnMainObservable()

    /**
     * Read from visibleCountState, not from count, and a missing value reads as 0.
     */
    override val value: Int get() = repository.visibleCountState.getOrNull() ?: 0
}
