package net.dorviria.component.chat.ui.room

import mc.i_2

/**
 * 正の整数値かを判定するPredicate
 */
internal object PositiveIntegerPredicate : i_2<Any> {
    /**
     * Throws ClassCastException unless the value is an Int; zero and negative values fail.
     */
    public override fun test(value: Any): Boolean {
        return value as Int > 0
    }
}
