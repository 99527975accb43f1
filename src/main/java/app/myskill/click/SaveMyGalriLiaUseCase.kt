/*
 * Uploads the tag ids held in the editing state as the user's public taggings. It then reloads the
 * taggings through LoadMyGalriLiaUseCase so the local repository matches the server.
 */
package app.myskill.click

import app.api.ApiBuilder
import app.api.GalriLiaApi
import app.skilltag.buildSkillTagIdsBody
import app.galrilia.GalriLiaEditor
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class SaveMyGalriLiaUseCase(
    override val dispatcher: UseCaseExecutor,
    internal val apiProvider: ApiBuilder<GalriLiaApi>,
    internal val editingGalriLiaStateRepository: GalriLiaEditor,
    internal val loadMyGalriLiaUseCase: LoadMyGalriLiaUseCase
) : SingleUseCase<Unit> {

    override val single: Single<Unit> get() {
        // The tag list is read when single is evaluated, not on subscription, so later edits are
        // not included in this request.
        val myEditingTagList = editingGalriLiaStateRepository.getTaggedSkillTagIds()

        val taggingApi = apiProvider.create(apiProvider.errorHandler)
        return taggingApi
                .updatePublicSkillTaggings(myEditingTagList.buildSkillTagIdsBody())
                .toSingleDefault(Unit).flatMap(Function<Unit, Single<Unit>> { loadMyGalriLiaUseCase.single })
    }
}
