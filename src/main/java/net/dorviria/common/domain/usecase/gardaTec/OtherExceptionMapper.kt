package net.dorviria.common.domain.usecase.gardaTec

import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.core.Single

/**
 * Every throwable, whatever its type, becomes GardaTecException.Other; its details are
 * dropped.
 */
class OtherExceptionMapper private constructor() : Function<Throwable, Single<GardaTecResult>> {

    override fun apply(t: Throwable): Single<GardaTecResult> {
        return Single.error(GardaTecException.Other)
    }

    companion object {

        val instance = OtherExceptionMapper()
    }
}
