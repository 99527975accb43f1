/*
 * Sends a memo's text to the server and, once the call completes, saves the memo locally through
 * MemoSaveAction, turning the completion into a single Unit. An error from the request reaches the
 * subscriber and skips the local save.
 */
package app.memo2

import app.api.ApiBuilder
import app.api.PeopleApi
import app.database.DatabaseOpener
import app.db.CardDao
import app.db.MemoRepository
import io.reactivex.rxjava3.core.Single
import memo.Memo
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * メモ更新UseCase.
 */
internal class MemoUpdateUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PeopleApi>,
    val memoDao: MemoRepository,
    val dbHelper: DatabaseOpener,
    val cardDao: CardDao,
) : ParamUseCase<Memo, Unit> {
    /**
     * Exposes the injected dispatcher as the executor.
     */
    override val executor: UseCaseExecutor get() = dispatcher

    /**
     * A new API client is built on every call. Because the local save runs inside doOnComplete, an
     * exception thrown there becomes an error of the returned Single.
     */
    override fun singleFor(memo: Memo): Single<Unit> = apiProvider
        .buildSuspend(apiProvider.apiClass)
        .updateMemo(
            personId = memo.personId.value,
            memoId = memo.memoId.value,
            data = memo.text,
        )
        .doOnComplete(MemoSaveAction(useCase = this, memo = memo))
        .toSingleDefault(Unit)
}
