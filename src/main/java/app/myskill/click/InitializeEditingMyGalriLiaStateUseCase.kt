/*
 * Provides a Single that runs LoadSkillTagsTask and passes this use case to it, so the task can
 * reach the repositories held here.
 */
package app.myskill.click

import app.person.data.MyPersonIdRawValueRepository
import app.galrilia.EditingSkillTagGroupsUpdater
import app.galrilia.GalriLiaEditor
import app.galrilia.GalriLiaRepository
import app.tagging.JsonItemStore
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Single

class InitializeEditingMyGalriLiaStateUseCase(
    override val dispatcher: UseCaseExecutor,
    internal val editingGalriLiaStateRepository: GalriLiaEditor,
    internal val skillTaggingsRepository: GalriLiaRepository,
    internal val myPersonIdRawValueRepository: MyPersonIdRawValueRepository,
    internal val skillTagGroupsRepository: JsonItemStore,
    internal val editingGalriLiaGroupsStateRepository: EditingSkillTagGroupsUpdater
    ) : SingleUseCase<Unit> {
    override val single: Single<Unit> get() {
        // fromCallable defers the task until subscription, and subscribeOn moves it to the io
        // scheduler. map drops the task's result, so callers only see completion or an error.
        return Single.fromCallable(LoadSkillTagsTask(this))
            .subscribeOn(Schedulers.io()
        ).map { Unit }
    }
}
