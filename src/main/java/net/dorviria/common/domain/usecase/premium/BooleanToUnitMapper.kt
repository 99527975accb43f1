package net.dorviria.common.domain.usecase.premium

import mc.h_2

/**
 * Stateless singleton; true and false both map to Unit.
 */
class BooleanToUnitMapper private constructor() : h_2<Boolean, Unit> {

    override fun apply(t: Boolean) {
        // ignore
    }
    companion object {
        val instance = BooleanToUnitMapper()
    }
}
