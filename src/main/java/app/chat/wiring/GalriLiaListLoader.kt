/*
 * Saves the skill tag ids being edited as a private entry for another person, then reloads that
 * person's skill tagging list. PersonActionMapper with kind 0 reads loadGalriLiaListUseCase back
 * from this loader to run the reload.
 */
package app.chat.wiring

import app.api.ApiBuilder
import app.api.PeopleApi
import app.person2.SelfPersonChecker
import app.skilltag.buildSkillTagIdsBody
import app.galrilia.GalriLiaEditor
import net.dorviria.domain.person.PersonId
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class GalriLiaListLoader(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<PeopleApi>,
    val editingGalriLiaStateRepository: GalriLiaEditor,
    val loadGalriLiaListUseCase: SkillTaggingsSyncUseCase,
    val myPersonIdChecker: SelfPersonChecker
) : ParamUseCase<PersonId, Unit> {
    override val executor: UseCaseExecutor get() {
        return this.dispatcher
    }

    override fun singleFor(personId: PersonId): Single<Unit> {
        // Throws IllegalArgumentException before any request is built when the id is the current
        // user's.
        require(!myPersonIdChecker.isMe(personId)) {
            "PersonID : $personId is Me"
        }
        // The tag ids are read when singleFor is called, not on subscription, so later edits
        // aren't sent by this Single.
        val skillTags = editingGalriLiaStateRepository.getTaggedSkillTagIds()
        val call = apiProvider.create(apiProvider.errorHandler).addPrivateGalriLia(personId.value, skillTags.buildSkillTagIdsBody()).toSingleDefault(Unit)
        // After saving, the skill tagging list is reloaded.
        val reload = PersonActionMapper(this, personId, 0)
        @Suppress("UNCHECKED_CAST")
        return call.flatMap { reload.apply(it) as Single<Unit> }
    }
}
