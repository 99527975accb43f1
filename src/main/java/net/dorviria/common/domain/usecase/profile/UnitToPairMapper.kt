package net.dorviria.common.domain.usecase.profile

import kotlin.Pair
import mc.h_2

/**
 * Unitを無視して定数値のPairに変換するマッパー
 */
class UnitToPairMapper(
    private val timestamp: Long,
    private val isRegistered: Boolean
) : h_2<Unit, Pair<Long, Boolean>> {
    /**
     * Always returns the constructor values, so every emission maps to the same pair.
     */
    override fun apply(unit: Unit): Pair<Long, Boolean> = Pair(timestamp, isRegistered)
}
