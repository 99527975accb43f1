/*
 * Adapts the editing-state setup for flatMap: it ignores the Unit from the step before and runs
 * the initializer's EditingGalriLiaInitializer for the person id it was built with.
 */
package app.chat.wiring

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import net.dorviria.domain.person.PersonId

class EditingGalriLiaFlatMapper(
    private val initializer: InitializeEditingOtherGalriLiaUseCase,
    private val personId: PersonId,
) : Function<Unit, Single<Unit>> {
    override fun apply(unit: Unit): Single<Unit> {
        return initializer.initializeEditingOtherGalriLiaStateUseCase
            .buildSingle(personId)
    }
}
