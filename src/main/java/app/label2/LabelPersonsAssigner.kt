/*
 * Assigns one label to several people on the server, and once that completes, MessageMentionTask
 * records the same pairs in the local labelling table.
 */
package app.label2

import app.api.ApiBuilder
import app.api.TagApi
import io.reactivex.rxjava3.core.Single
import labelling.list.LabellingDaoHolder
import net.dorviria.domain.label.LabelId
import net.dorviria.domain.person.PersonId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class LabelPersonsAssigner(
    override val dispatcher: UseCaseExecutor,
    val apiProvider: ApiBuilder<TagApi>,
    val repository: LabellingDaoHolder
) : TwoParamUseCase<LabelId, List<PersonId>, Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    override fun singleFor(param1: LabelId, param2: List<PersonId>): Single<Unit> = apiProvider.create(apiProvider.apiClass)
        .addTaggedPeople(param1.value, param2.joinToString(",") { it.value.toString() })
        .doOnComplete(
            MessageMentionTask(
                deleter = this,
                labelId = param1,
                ids = param2
            )
        )
        .toSingleDefault(Unit)
}
