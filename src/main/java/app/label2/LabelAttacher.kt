/*
 * Sends the labels currently in attachedTagRepository to a ZensaZoTarget. A Person target goes to
 * the server through addPersonTags, and only on success does ZensaZoCallback write the same labels
 * into the local labelling table. A FenbeRa target runs BulkTask with those ids instead, with no
 * server call.
 */
package app.label2

import app.api.ApiBuilder
import app.api.PeopleApi
import app.cardscan.photo.LabelSelection
import app.memo.parameter.ReplaceTagsParameter
import io.reactivex.rxjava3.core.Single
import labelling.list.LabellingDaoHolder
import net.dorviria.domain.label.ZensaZoTarget
import net.dorviria.domain.label.LabelId
import tag.TagRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor

internal class LabelAttacher(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<PeopleApi>,
    val attachedTagRepository: TagRepository<LabelId>,
    val fenbeRaLabelRepository: LabelSelection,
    val repository: LabellingDaoHolder
) : ParamUseCase<ZensaZoTarget, Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    override fun load(param1: ZensaZoTarget): Single<Unit> {
        // Read once when load is called, not at subscription, so later repository changes do not
        // reach this Single.
        val labelIds = attachedTagRepository.getAll()
        // This when is an expression with no else branch, so a new ZensaZoTarget subtype needs a
        // branch here before it compiles.
        val single = when (param1) {
            is ZensaZoTarget.Person -> apiProvider.create(apiProvider.apiClass)
                .addPersonTags(param1.personId.value, ReplaceTagsParameter(labelIds.map { it.value }))
                .doOnSuccess(
                    ZensaZoCallback(
                        owner = this,
                        target = param1,
                        labelIds = labelIds
                    )
                )
                .map(JsonNodeToUnitMapper)

            is ZensaZoTarget.FenbeRa -> Single.fromCallable(
                BulkTask(this, labelIds)
            ).map { }

        }
        return single
    }
}
