package net.dorviria.common.domain.usecase.premium

import mc.h_2

/**
 * Stateless singleton; a completed post always maps to true.
 */
class UnitToTrueMapper private constructor() : h_2<Unit, Boolean> {

    override fun apply(t: Unit): Boolean {
        return true
    }

    companion object {
        val instance = UnitToTrueMapper()
    }
}
