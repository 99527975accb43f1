/*
 * Stores the input text typed for a chat room through Realm on the IO scheduler, emitting Unit
 * when done.
 */
package app.chat3

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import net.dorviria.domain.chat.RoomId
import app.realm.LiveRealm
import usecase.TwoParamUseCase
import usecase.UseCaseExecutor

class SendChatMessageAction(
    override val dispatcher: UseCaseExecutor,
    private val realmManager: LiveRealm,
) : TwoParamUseCase<RoomId, String, Unit> {

    override fun buildSingle(roomId: RoomId, inputText: String): Single<Unit> {
        return Single.create<Unit> { emitter ->
            realmManager.execute { realm -> realm.saveInputText(roomId, inputText) }
            // Success is signalled only after execute returns; an exception from it becomes the
            // Single's error.
            emitter.onSuccess(Unit)
        }
            .subscribeOn(Schedulers.io())
    }
}
