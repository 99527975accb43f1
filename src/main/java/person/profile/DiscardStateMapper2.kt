package person.profile

import option.Option

/**
 * 引数を利用せず Unit を返す
 */
object DiscardStateMapper2 : mc.h_2<Option<*>, Unit> {
    /**
     * Every input, NoneOption included, maps to Unit.
     */
    override fun apply(t: Option<*>): Unit = Unit
}
