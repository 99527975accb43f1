package net.dorviria.common.domain.usecase.profile

import kotlin.Pair
import mc.h_2

/**
 * LongをPair<Long, Boolean>に変換するマッパー
 */
class LongToPairMapper(
    private val isRegistered: Boolean
) : h_2<Long, Pair<Long, Boolean>> {
    /**
     * Pairs the incoming timestamp with the fixed flag given at construction.
     */
    override fun apply(timestamp: Long): Pair<Long, Boolean> = Pair(timestamp, isRegistered)
}
