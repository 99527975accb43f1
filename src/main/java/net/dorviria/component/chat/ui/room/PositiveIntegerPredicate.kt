/*
 * Passes only values greater than zero, and a value that is not an Int throws ClassCastException.
 */
package net.dorviria.component.chat.ui.room

import io.reactivex.rxjava3.functions.Predicate

/**
 * 正の整数値かを判定するPredicate
 */
internal object PositiveIntegerPredicate : Predicate<Any> {
    public override fun test(value: Any): Boolean {
        return value as Int > 0
    }
}
