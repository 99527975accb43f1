/*
 * Replaces each Unit item with the Boolean fixed at construction. The input carries no
 * information.
 */
package net.dorviria.common.domain.usecase.profile

import io.reactivex.rxjava3.functions.Function

/**
 * 定数値を返すマッパー
 */
class ConstantBooleanMapper(
    private val value: Boolean
) : Function<Unit, Boolean> {
    override fun apply(unit: Unit) = value
}
