package app.news

import net.dorviria.domain.news.ServiceMessageId

class ServiceMessageMarkReadAction : jc.t_2<Unit> {
    /**
     * The local write runs before Unit is emitted, so subscribers get Unit after it.
     */
    override fun a(emitter: wc.a_2.a_3<Unit>) {
        owner.realmManager.execute(ServiceMessageReadRealmAction(id))
        emitter.b(Unit)
    }

    val owner: NewsItemOpenUseCase
    val id: ServiceMessageId

    constructor(owner: NewsItemOpenUseCase, id: ServiceMessageId) {
        this.owner = owner
        this.id = id
    }
}
