/*
 * An Rx consumer that ignores the emitted value and, depending on kind, either refreshes a pager
 * adapter or runs a callback.
 */
package app.binding

import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.component.main.ui.main.contact.ContactsPagerAdapter

/**
 * The target must match the kind: a ContactsPagerAdapter for 0, otherwise a function or null. A
 * null function is skipped.
 */
class ContactsAdapterConsumer(
    private val target: Any?,
    private val kind: Int
) : Consumer<Any> {
    override fun accept(v: Any) {
        // kind 0: 一覧の変更通知、それ以外: エラー時のコールバック
        if (kind == 0) {
            (target as ContactsPagerAdapter).notifyDataSetChanged()
        } else {
            (target as (() -> Unit)?)?.invoke()
        }
    }
}
