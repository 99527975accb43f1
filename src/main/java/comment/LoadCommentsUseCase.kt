package comment

import app.api.ApiBuilder
import app.api.PostApi
import app.model.PostEntity
import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Single
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Deletes one of my posts by its raw id on the server, then drops the stored post rows.
 */
class LoadCommentsUseCase(
    override val dispatcher: UseCaseExecutor,
    private val apiProvider: ApiBuilder<PostApi>,
    private val realmManager: LiveRealm,
) : ParamUseCase<String, Unit> {

    override fun singleFor(t1: String): Single<Unit> {
        return apiProvider.create(apiProvider.errorHandler)
            .deletePost(t1)
            .doOnComplete {
                realmManager.executeTransaction { realm ->
                    realm.where(PostEntity::class.java).equalTo("postId", t1).findAll().deleteAllFromRealm()
                }
            }
            .toSingleDefault(Unit)
    }
}
