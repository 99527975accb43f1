/*
 * Drops the loaded post so EventDetailLoader's pipeline yields Single<Unit>.
 */
package app.onair.eventshare

import app.model.PostEntity
import io.reactivex.rxjava3.functions.Function

/**
 * 投稿をUnitに変換するマッパー
 */
object ToUnitMapper : Function<PostEntity, Unit> {
    override fun apply(param: PostEntity) = Unit
}
