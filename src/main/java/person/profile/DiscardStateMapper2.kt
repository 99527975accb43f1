/*
 * Same Unit reduction, applied in PersonDetailStore to the selected card id stream.
 */
package person.profile

import io.reactivex.rxjava3.functions.Function
import option.Option

/**
 * 引数を利用せず Unit を返す
 */
object DiscardStateMapper2 : Function<Option<*>, Unit> {
    override fun apply(t: Option<*>): Unit = Unit
}
