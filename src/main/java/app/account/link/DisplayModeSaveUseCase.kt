/*
 * Saves a menu display mode by handing the given item to ContactMenuStore.setMenuItem, using the
 * injected dispatcher as the use case's executor.
 */
package app.account.link

import app.contact.ContactMenuItem
import app.contact.ContactMenuStore
import java.util.concurrent.Callable
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

/**
 * メニューの表示モードを保存する UseCase。
 */
class DisplayModeSaveUseCase (
    override val dispatcher: UseCaseExecutor,
    val repository: ContactMenuStore
) : ParamUseCase<ContactMenuItem, Unit> {
    override val executor get() = dispatcher
    /**
     * fromCallable delays the write until subscription and emits Unit when it returns; an
     * exception from setMenuItem becomes the Single's error.
     */
    override fun buildSingle(displayMode: ContactMenuItem): Single<Unit> = Single.fromCallable(Callable { repository.setMenuItem(displayMode) })
}
