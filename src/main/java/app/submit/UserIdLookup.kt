/*
 * Maps one comma-separated chunk of person ids to an unfollow-people call built from the
 * executor's API provider.
 */
package app.submit

import io.reactivex.rxjava3.core.Completable

class UserIdLookup constructor(
    private val useCase: ReloadCountExecutor
) : (String) -> Completable {
    override fun invoke(it: String): Completable {
        val apiProvider = useCase.apiProvider
        return apiProvider.create(apiProvider.config).unfollowPeople(it)
    }
}
