/*
 * A shared mapper that drops any Boolean, true or false, and yields Unit.
 */
package net.dorviria.common.domain.usecase.premium

import io.reactivex.rxjava3.functions.Function

class BooleanToUnitMapper private constructor() : Function<Boolean, Unit> {

    override fun apply(t: Boolean) {
        // ignore
    }
    companion object {
        val instance = BooleanToUnitMapper()
    }
}
