package app.person.data

import app.image2.FenbeRaRegistrationUseCase
import callbacks.Consumer2
import callbacks.MapFunction
import net.dorviria.datasource.realm.entity.PersonProfile

class PersonEventHandler(
    val target: Any,
) : MapFunction<Any?, Any?>,
    Consumer2<Any?> {
    /**
     * As a map step, each PersonProfile becomes a PersonProfileId.
     */
    override fun apply(p1: Any?): Any {
        val person = p1 as PersonProfile
        return PersonIdStateProvider.profileSourceOf(person)
    }

    /**
     * The consumed value is ignored; only the four pieces of state on target are reset.
     */
    override fun accept(p1: Any?) {
        val rootView = (target as FenbeRaRegistrationUseCase)
        rootView.currentState.clear()
        rootView.pendingQueue.reset()
        rootView.retryQueue.reset()
        rootView.savedState.clear()
    }
}
