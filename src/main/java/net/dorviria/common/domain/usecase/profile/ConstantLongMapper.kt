/*
 * Returns the constructor's Long for any Throwable, so the error's type and message never reach
 * the output.
 */
package net.dorviria.common.domain.usecase.profile

import io.reactivex.rxjava3.functions.Function

/**
 * エラーを無視して定数値を返すマッパー
 */
class ConstantLongMapper(
    private val value: Long
) : Function<Throwable, Long> {
    override fun apply(throwable: Throwable): Long = value
}
