/*
 * Single source that runs ServiceMessageReadRealmAction for one id in a transaction on the owning
 * use case's Realm, then emits Unit. Success is emitted only after executeTransaction returns. An
 * exception thrown inside subscribe is reported by Single.create as an error.
 */
package app.news

import net.dorviria.domain.news.ServiceMessageId
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class ServiceMessageMarkReadAction : SingleOnSubscribe<Unit> {
    override fun subscribe(emitter: SingleEmitter<Unit>) {
        owner.realmManager.executeTransaction(ServiceMessageReadRealmAction(id))
        emitter.onSuccess(Unit)
    }

    val owner: NewsItemOpenUseCase
    val id: ServiceMessageId

    constructor(owner: NewsItemOpenUseCase, id: ServiceMessageId) {
        this.owner = owner
        this.id = id
    }
}
