/*
 * Saves the chosen contact sort order to preferences. The Single delays SortOrderSaveCallable,
 * which writes through this use case's repository, so nothing is stored until subscription.
 */
package app.account.link

import app.contact.ContactSortOrder
import app.talrinor.PreferencesHolder
import usecase.ParamUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

/**
 * 連絡先一覧のソート順を保存する UseCase。
 */
class SharedSortOrderUseCase(
    override val dispatcher: UseCaseExecutor,
    val repository: PreferencesHolder,
    ) : ParamUseCase<ContactSortOrder, Unit> {

    override val executor get() = dispatcher
    override fun singleFor(sortOrder: ContactSortOrder) = Single.fromCallable(SortOrderSaveCallable(this, sortOrder))
}
