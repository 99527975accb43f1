/*
 * Returns the same Pair instance for every input of any type. The input is never inspected.
 */
package net.dorviria.common.domain.usecase.profile

import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

/**
 * 定数Pairを返すマッパー（inputを無視して定数を返す）
 */
class ConstantPairMapper(
    private val pair: Pair<Long, Boolean>
) : Function<Any, Pair<Long, Boolean>> {
    override fun apply(it: Any): Pair<Long, Boolean> = pair
}
