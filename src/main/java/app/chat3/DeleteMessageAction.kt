package app.chat3

import app.realm.LiveRealm
import io.reactivex.rxjava3.core.Single
import net.dorviria.datasource.realm.entity.MessageEntity
import usecase.ParamUseCase
import usecase.UseCaseExecutor

/**
 * Marks the thumbs-up animation of one message as played: the message's isActive flag, set when my
 * last message is a thumbs-up, is cleared so the animation does not run again.
 */
class DeleteMessageAction(
    override val dispatcher: UseCaseExecutor,
    internal val realmManager: LiveRealm,
) : ParamUseCase<String, Unit> {

    override fun buildSingle(messageId: String): Single<Unit> {
        return Single.fromCallable {
            realmManager.executeTransaction { realm ->
                realm.where(MessageEntity::class.java).equalTo("messageId", messageId).findFirst()?.isActive = false
            }
        }
    }
}
