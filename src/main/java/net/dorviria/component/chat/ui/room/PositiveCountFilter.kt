package net.dorviria.component.chat.ui.room

internal object PositiveCountFilter : mc.i_2<Int> {

    override fun test(it: Int): Boolean {
        // Zero and negative counts are dropped.
        return it > 0
    }
}
