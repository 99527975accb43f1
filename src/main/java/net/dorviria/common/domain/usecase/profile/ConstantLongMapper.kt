package net.dorviria.common.domain.usecase.profile

import mc.h_2

/**
 * エラーを無視して定数値を返すマッパー
 */
class ConstantLongMapper(
    private val value: Long
) : h_2<Throwable, Long> {
    /**
     * Every error, whatever its type, maps to the same fixed value.
     */
    override fun apply(throwable: Throwable): Long = value
}
