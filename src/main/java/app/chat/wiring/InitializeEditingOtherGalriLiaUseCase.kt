/*
 * Syncs the skill-tag groups first and, only once that Single succeeds, sets up the editing state
 * for the given person through EditingGalriLiaFlatMapper; a failed sync skips the setup.
 */
package app.chat.wiring

import app.skilltag.SkillTagGroupsSyncUseCase
import io.reactivex.rxjava3.core.Single
import net.dorviria.domain.person.PersonId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class InitializeEditingOtherGalriLiaUseCase(
    override val dispatcher: UseCaseExecutor,
    private val loadSkillTagGroupsUseCase: SkillTagGroupsSyncUseCase,
    val initializeEditingOtherGalriLiaStateUseCase: EditingGalriLiaInitializer,
) : ParamUseCase<PersonId, Unit> {
    override val executor: UseCaseExecutor get() = dispatcher

    /**
     * The mapper gets this instance and calls its public initializer field.
     */
    override fun buildSingle(personId: PersonId): Single<Unit> {
        return loadSkillTagGroupsUseCase.buildSingle()
            .flatMap(EditingGalriLiaFlatMapper(this, personId))
    }
}
