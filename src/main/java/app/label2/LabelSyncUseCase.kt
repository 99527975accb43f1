/*
 * Renames a tag through TagApi, then copies the new name into the local LABELS table, and returns
 * both steps as one Single<Unit> that runs on dispatcher.
 */
package app.label2

import app.api.ApiBuilder
import app.api.TagApi
import app.hiring.ForwardingConsumer
import io.reactivex.rxjava3.core.Single
import labelling.list.LabelDaoHolder
import net.dorviria.domain.label.Label
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class LabelSyncUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<TagApi>,
    val repository: LabelDaoHolder
) : ParamUseCase<Label, Unit> {
    override val executor: UseCaseExecutor get() = dispatcher

    @Suppress("UNCHECKED_CAST")
    override fun singleFor(label: Label): Single<Unit> {
        val agent = apiProvider.create(apiProvider.apiClass)
        // doOnComplete runs LabelTask only after renameTag completes, so a failed rename leaves
        // the local row as it was; toSingleDefault then emits Unit.
        val task = agent.renameTag(label.id.value, label.name).doOnComplete(LabelTask(this, label, 0)).toSingleDefault(Unit)
        // Errors go through ForwardingConsumer kind 1, which turns a duplicated name into its own
        // exception.
        return task.onErrorResumeNext { ForwardingConsumer(this, 1).apply(it) as Single<Unit> }
    }
}
