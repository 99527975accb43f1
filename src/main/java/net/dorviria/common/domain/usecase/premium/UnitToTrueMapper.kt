/*
 * A shared mapper that turns a successful contract post's Unit into true.
 */
package net.dorviria.common.domain.usecase.premium

import io.reactivex.rxjava3.functions.Function

class UnitToTrueMapper private constructor() : Function<Unit, Boolean> {

    override fun apply(t: Unit): Boolean {
        return true
    }

    companion object {
        val instance = UnitToTrueMapper()
    }
}
