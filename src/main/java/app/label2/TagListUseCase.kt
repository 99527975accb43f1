/*
 * Adds tag ids to a TagRepository as a Single<Unit>: addAll runs on the io scheduler, the result
 * goes through observeOnMainSingle, and anything addAll throws reaches subscribers as onError.
 */
package app.label2

import app.rx.zip.observeOnMainSingle
import net.dorviria.domain.tag.TagId
import tag.TagRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class TagListUseCase<T : TagId>(
    override val dispatcher: UseCaseExecutor,
    val repository: TagRepository<T>
) : ParamUseCase<List<T>, Unit> {
    override val executor: UseCaseExecutor get() = dispatcher

    override fun singleFor(ids: List<T>): Single<Unit> {
        return Single.fromCallable({
            repository.addAll(ids)
        }).subscribeOn(Schedulers.io())
            .observeOnMainSingle()
    }
}
