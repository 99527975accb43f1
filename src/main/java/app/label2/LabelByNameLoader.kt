/*
 * Creates a tag on the server from a name and turns the response into a LabelId through
 * LabelInjector.
 */
package app.label2

import app.api.ApiBuilder
import app.api.TagApi
import io.reactivex.rxjava3.core.Single
import labelling.list.LabelDaoHolder
import app.binding.LabelInjector
import net.dorviria.domain.label.LabelId
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class LabelByNameLoader(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<TagApi>,
    val repository: LabelDaoHolder
) : ParamUseCase<String, LabelId> {

    override val executor: UseCaseExecutor get() = dispatcher

    override fun load(param: String): Single<LabelId> = apiProvider.create(apiProvider.apiClass).createTag(param)
        .map { LabelInjector(this).apply(it) as LabelId }.onErrorResumeNext { throwable ->
            throwable.toDuplicatedLabelException()?.let { Single.error<LabelId>(it) } ?: Single.error(throwable)
        }
}
