package app.skilltag

import app.api.ApiBuilder
import app.api.SkillTagGroupApi
import app.tagging.JsonItemStore
import usecase.SingleUseCase
import usecase.UseCaseExecutor
import io.reactivex.rxjava3.core.Single

class SkillTagGroupsSyncUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<SkillTagGroupApi>,
    private val skillTagGroupsRepository: JsonItemStore
) : SingleUseCase<Unit> {

    override val executor: UseCaseExecutor get() = dispatcher

    override val single: Single<Unit> get() {
        // The fetch API is created and called only when the store is empty; otherwise Single.just(Unit)
        // is returned and no request is made.
        return when (skillTagGroupsRepository.isEmpty()) {
            true -> {
                apiProvider
                        .create(apiProvider.apiClass)
                        .fetchSkillTagGroups().doOnSuccess({
                    // If restoreFromJson leaves the store non-empty, later calls take the else
                    // branch and skip the fetch.
                    skillTagGroupsRepository.restoreFromJson(it)
                })
                    .map {}
            }
            else -> {
                Single.just(Unit)
            }
        }
    }
}
