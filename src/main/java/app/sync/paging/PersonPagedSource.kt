package app.sync.paging

import app.api.ApiBuilder
import app.api.FollowingApi
import io.reactivex.rxjava3.core.Single
import realm.update.RealmManagerWrapper
import usecase.UseCaseExecutor

/**
 * 人一覧をページ単位で取得して、リポジトリに保存する処理を実行する実装。
 *
 * @see PagedDataSource
 */
internal class PersonPagedSource(
        override val dispatcher: UseCaseExecutor,
        private val apiProvider: ApiBuilder<FollowingApi>,
        internal val repository: RealmManagerWrapper
) : PagedDataSource {

    /**
     * A new API instance is built on each call. The consumer gets this source so it can reach
     * repository. On success the page is stored, and then the body is dropped so the Single emits
     * Unit.
     */
    override fun singleFor(page: Int): Single<Unit> =
            apiProvider.create(apiProvider.apiType).listFollowingPeople(page).doOnSuccess(PersonPageConsumer(this, page))
                    .map(PersonPageMapper)
}
