/*
 * Deletes a label on the server, then removes it from the local tables.
 */
package app.label2

import app.api.ApiBuilder
import app.api.TagApi
import io.reactivex.rxjava3.core.Single
import labelling.list.LabelDaoHolder
import labelling.list.LabellingDaoHolder
import net.dorviria.domain.label.Label
import usecase.ParamUseCase
import usecase.UseCaseExecutor

internal class LabelDeleter(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<TagApi>,
    val labelRepository: LabelDaoHolder,
    val labellingRepository: LabellingDaoHolder
) : ParamUseCase<Label, Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    override fun load(param: Label): Single<Unit> = apiProvider.create(apiProvider.apiClass)
        .deleteTag(param.id.value)
        .doOnComplete(
            LabelRemovalTask(
                deleter = this,
                label = param
            )
        )
        .toSingleDefault(Unit)
}
