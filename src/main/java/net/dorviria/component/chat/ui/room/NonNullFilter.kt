package net.dorviria.component.chat.ui.room

internal object NonNullFilter : mc.i_2<Boolean> {

    /**
     * Only true values pass; false is dropped.
     */
    override fun test(it: Boolean): Boolean = it
}
