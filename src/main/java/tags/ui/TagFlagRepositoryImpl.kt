package tags.ui

import schedulers.a_2
import app.flag.ApplicationFlagRepository
import tag.TagKind
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import java.util.concurrent.Callable
import wc.k_2

class TagFlagRepositoryImpl(
    override val dispatcher: UseCaseExecutor,
    private val applicationFlagRepository: ApplicationFlagRepository
) : ParamUseCase<TagKind> {
    /**
     * The write sits in a Callable, so it runs only when invoked, not here.
     */
    override fun singleFor(tagKind: TagKind) = k_2(Callable {
        applicationFlagRepository.selectedSearchTagKind = tagKind
    }).l(a_2.c)
}
