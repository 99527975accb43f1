package net.dorviria.common.domain.usecase.profile

import mc.h_2

/**
 * 定数値を返すマッパー
 */
class ConstantBooleanMapper(
    private val value: Boolean
) : h_2<Unit, Boolean> {
    /**
     * Ignores the Unit input and always returns the value fixed at construction.
     */
    override fun apply(unit: Unit) = value
}
