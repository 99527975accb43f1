package net.dorviria.common.domain.usecase.profile

import io.reactivex.rxjava3.functions.Function
import kotlin.Pair

/**
 * Unitを無視して定数値のPairに変換するマッパー
 */
class UnitToPairMapper(
    private val timestamp: Long,
    private val isRegistered: Boolean
) : Function<Unit, Pair<Long, Boolean>> {
    /**
     * Always returns the constructor values, so every emission maps to the same pair.
     */
    override fun apply(unit: Unit): Pair<Long, Boolean> = Pair(timestamp, isRegistered)
}
