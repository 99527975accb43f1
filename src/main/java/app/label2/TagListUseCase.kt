package app.label2

import app.rx.zip.observeOnMainSingle
import net.dorviria.domain.tag.TagId
import tag.TagRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor

class TagListUseCase<T : TagId>(
    private val dispatcher: UseCaseExecutor,
    private val repository: TagRepository<T>
) : ParamUseCase<List<T>> {
    override fun getExecutor(): UseCaseExecutor = dispatcher

    /**
     * The repository is queried inside the block, and the result is observed on the main thread.
     */
    override fun singleFor(ids: List<T>): jc.q_2<*> {
        return wc.k_2 {
            repository.tagList(ids)
        }.l(fd.a_2.c)
            .observeOnMainSingle()
    }
}
