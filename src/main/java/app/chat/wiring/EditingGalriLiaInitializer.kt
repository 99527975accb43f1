/*
 * Builds the editing state for another person's skill tags. On subscription it loads the skill-tag
 * groups for the person, clears the editing store, then writes every tag id of that person. Public
 * ids are marked tagged but not editable, and private ids are marked tagged. Loading the groups
 * comes first, clearing second and writing taggings last.
 */
package app.chat.wiring

import app.galrilia.EditingSkillTagGroupsUpdater
import app.galrilia.GalriLiaEditor
import app.galrilia.GalriLiaRepository
import app.cleanup.loadSkillTagGroups
import app.tagging.EditingGalriLiaState
import app.tagging.JsonItemStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.person.PersonId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class EditingGalriLiaInitializer(
    override val dispatcher: UseCaseExecutor,
    private val editingGalriLiaStateRepository: GalriLiaEditor,
    private val skillTaggingsRepository: GalriLiaRepository,
    private val skillTagGroupsRepository: JsonItemStore,
    private val editingGalriLiaGroupsStateRepository: EditingSkillTagGroupsUpdater,
) : ParamUseCase<PersonId, Unit> {
    override val executor: UseCaseExecutor get() = dispatcher

    /**
     * fromCallable defers all repository work until subscription, and subscribeOn(Schedulers.io())
     * runs that work on an IO thread.
     */
    override fun buildSingle(personId: PersonId): Single<Unit> = Single.fromCallable {
        editingGalriLiaGroupsStateRepository.loadSkillTagGroups(personId, skillTaggingsRepository, skillTagGroupsRepository)
        editingGalriLiaStateRepository.clear()
        // The person's public tags cannot be edited here; the private ones can.
        editingGalriLiaStateRepository.updateTaggings(
            skillTaggingsRepository.publicSkillTagIds(personId).map { it to EditingGalriLiaState.TAGGED_AND_CANT_EDIT } +
                skillTaggingsRepository.privateSkillTagIds(personId).map { it to EditingGalriLiaState.TAGGED }
        )
    }.subscribeOn(Schedulers.io())
}
