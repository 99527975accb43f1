package net.dorviria.common.domain.usecase.gardaTec

import jc.q_2
import mc.h_2
import io.reactivex.rxjava3.core.Single

/**
 * Every throwable, whatever its type, becomes GardaTecException.Other; its details are
 * dropped.
 */
class OtherExceptionMapper private constructor() : h_2<Throwable, q_2<GardaTecResult>> {

    override fun apply(t: Throwable): q_2<GardaTecResult> {
        return Single.error(GardaTecException.Other)
    }

    companion object {

        val instance = OtherExceptionMapper()
    }
}
