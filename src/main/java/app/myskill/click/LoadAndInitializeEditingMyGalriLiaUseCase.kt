package app.myskill.click

import app.skilltag.SkillTagGroupsSyncUseCase
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import jc.q_2
import mc.h_2

class LoadAndInitializeEditingMyGalriLiaUseCase (
    override val dispatcher: UseCaseExecutor,
    val loadSkillTagGroupsUseCase: SkillTagGroupsSyncUseCase,
    val initializeEditingMyGalriLiaStateUseCase: InitializeEditingMyGalriLiaStateUseCase
): SingleUseCase<Unit> {

    /**
     * The init single is built inside the lambda, so it is only created once the sync result
     * reaches that function.
     */
    override val single: q_2<Unit> get() {
        return loadSkillTagGroupsUseCase
                .single.flatMap(h_2<Unit, q_2<Unit>> { initializeEditingMyGalriLiaStateUseCase.single  })
    }
}
