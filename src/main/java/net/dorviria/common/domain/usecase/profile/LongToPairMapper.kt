/*
 * Pairs each incoming Long with the Boolean fixed at construction. For example, 1700 with true
 * yields Pair(1700, true).
 */
package net.dorviria.common.domain.usecase.profile

import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

/**
 * LongをPair<Long, Boolean>に変換するマッパー
 */
class LongToPairMapper(
    private val isRegistered: Boolean
) : Function<Long, Pair<Long, Boolean>> {
    override fun apply(timestamp: Long): Pair<Long, Boolean> = Pair(timestamp, isRegistered)
}
