/*
 * Maps one comma-separated chunk of company ids to an unfollow call built from the use case's API
 * provider.
 */
package app.submit

import io.reactivex.rxjava3.core.Completable

class CompanyIdLookup constructor(
    private val useCase: UnfollowCompaniesUseCase
) : (String) -> Completable {
    override fun invoke(it: String): Completable {
        val apiProvider = useCase.apiProvider
        return apiProvider.create(apiProvider.config).unfollowCompanies(it)
    }
}
