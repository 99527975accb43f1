package net.dorviria.common.domain.usecase.premium

import mc.e_2

/**
 * PurchaseSyncUseCase passes this as the last step, given the billing client.
 */
class ConnectionCloser private constructor() : e_2<i.a_2> {

    override fun accept(t: i.a_2) {
        t.a()
    }

    companion object {
        val instance = ConnectionCloser()
    }
}
