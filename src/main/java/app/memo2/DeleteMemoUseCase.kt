/*
 * Deletes a person's memo on the server and, only after the delete request completes, clears the
 * local copy through MemoDeleteTransaction before emitting Unit. A failed request ends the Single
 * with its error and leaves local data unchanged.
 */
package app.memo2

import app.api.ApiBuilder
import app.api.PeopleApi
import app.database.DatabaseOpener
import app.db.CardDao
import app.db.ImageMemoRepository
import app.db.MemoRepository
import net.dorviria.domain.memo.MemoId
import net.dorviria.domain.person.PersonId
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class DeleteMemoUseCase(
        override val dispatcher: UseCaseExecutor,
        private val apiProvider: ApiBuilder<PeopleApi>,
        val memoDao: MemoRepository,
        val imageMemoDao: ImageMemoRepository,
        val dbHelper: DatabaseOpener,
        val cardDao: CardDao
) : TwoParamUseCase<PersonId, MemoId, Unit> {

    /**
     * param1 is the person and param2 the memo; the transaction takes them in the opposite order,
     * memo first.
     */
    override fun singleFor(param1: PersonId, param2: MemoId) =
            apiProvider.create(apiProvider.errorHandler)
                    .deleteMemo(param1.value, param2.value)
                    .doOnComplete(MemoDeleteTransaction(this, param2, param1))
                    .toSingleDefault(Unit)

    override val executor get() = dispatcher
}
