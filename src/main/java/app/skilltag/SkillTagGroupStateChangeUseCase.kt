package app.skilltag

import schedulers.a_2
import jc.q_2
import net.dorviria.domain.skill.SkillTagGroupID
import app.galrilia.EditingSkillTagGroupsUpdater
import app.tagging.SectionExpandState
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor
import wc.k_2

class SkillTagGroupStateChangeUseCase(
    private val dispatcher: UseCaseExecutor,
    private val repository: EditingSkillTagGroupsUpdater
) : TwoParamUseCase<SkillTagGroupID, SectionExpandState> {

    override fun singleFor(
        skillTagGroupID: SkillTagGroupID,
        state: SectionExpandState
    ): q_2<Unit> {
        // Unlike the skill tag state change, no SectionExpandState is rejected; every value is
        // passed straight to the updater.
        return k_2 { repository.updateSectionExpandStateOf(skillTagGroupID, state) }
            .l(a_2.c)
    }

    override fun getExecutor(): UseCaseExecutor = dispatcher
}
