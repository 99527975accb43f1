/*
 * Syncs the skill tag groups first and only then starts the editing-state initialization. If the
 * sync fails, the initialization is skipped and the combined Single fails with that error.
 */
package app.myskill.click

import app.skilltag.SkillTagGroupsSyncUseCase
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class LoadAndInitializeEditingMyGalriLiaUseCase (
    override val dispatcher: UseCaseExecutor,
    val loadSkillTagGroupsUseCase: SkillTagGroupsSyncUseCase,
    val initializeEditingMyGalriLiaStateUseCase: InitializeEditingMyGalriLiaStateUseCase
): SingleUseCase<Unit> {

    override val single: Single<Unit> get() {
        return loadSkillTagGroupsUseCase
                .single.flatMap(Function<Unit, Single<Unit>> { initializeEditingMyGalriLiaStateUseCase.single  })
    }
}
