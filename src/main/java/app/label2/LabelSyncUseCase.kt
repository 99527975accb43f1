package app.label2

import app.api.ApiBuilder
import app.api.TagApi
import errors.ErrorResumeFunction
import labelling.list.LabelDaoHolder
import net.dorviria.domain.label.Label
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class LabelSyncUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<TagApi>,
    val repository: LabelDaoHolder
) : ParamUseCase<Label> {
    override val executor: UseCaseExecutor get() = dispatcher

    override fun singleFor(label: Label): jc.q_2<*> {
        val agent = apiProvider.create(apiProvider.apiClass)
        // LabelTask in mode 0 writes the new name to the local database. The result is then
        // replaced by Unit.
        val task = agent.updateLabel(label.id.value, label.name).doOnComplete(LabelTask(this, label, 0)).toSingleDefault(Unit)
        // Errors are handed to ErrorResumeFunction with this use case and mode 1.
        return task.onErrorResumeNext(ErrorResumeFunction(this, 1))
    }
}
