/*
 * Stores the chosen tag kind's name as the selected search tag kind in the application flag
 * repository.
 */
package tags.ui

import io.reactivex.rxjava3.schedulers.Schedulers
import app.flag.ApplicationFlagRepository
import tag.TagKind
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import java.util.concurrent.Callable
import io.reactivex.rxjava3.core.Single

class TagFlagRepositoryImpl(
    override val dispatcher: UseCaseExecutor,
    private val applicationFlagRepository: ApplicationFlagRepository
) : ParamUseCase<TagKind, Unit> {
    /**
     * The write waits until the Single is subscribed, then runs on the IO scheduler.
     */
    override fun singleFor(tagKind: TagKind) = Single.fromCallable(Callable {
        applicationFlagRepository.selectedSearchTagKind = tagKind.name
    }).subscribeOn(Schedulers.io())
}
