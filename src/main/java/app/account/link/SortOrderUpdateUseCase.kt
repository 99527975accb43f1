/*
 * Changes the sort order held by SharedContactListRepository, the same repository whose order
 * SharedContactsPageLoader reads when it builds its next request.
 */
package app.account.link

import app.contact.ContactSortOrder
import java.util.concurrent.Callable
import app.person.SharedContactListRepository
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

/**
 * 共有連絡先一覧の並び順を更新する UseCase
 */
class SortOrderUpdateUseCase (
    override val dispatcher: UseCaseExecutor,
    val sharedContactsRepository: SharedContactListRepository
) : ParamUseCase<ContactSortOrder, Unit> {
    override val executor get() = dispatcher

    override fun singleFor(order: ContactSortOrder): Single<Unit> {
        // fromCallable makes the update lazy: the order is unchanged until subscription, and an
        // exception from setOrder becomes the Single's error.
        return Single.fromCallable(Callable {
            sharedContactsRepository.setOrder(order)
        })
    }
}
