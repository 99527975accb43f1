/*
 * accept writes the plural followed-company title onto a HomeFeedHeaderViewHolder, whatever the
 * kind. apply depends on kind: it either calls a stored function or turns an optional error into a
 * failed or successful Single.
 */
package app.home

import app.cardimage.TextViewExtensions
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.R
import net.dorviria.component.main.ui.main.home.HomeFeedHeaderViewHolder
import option.Option

class FollowingCompanyCountConsumer(val target: Any, val kind: Int) : Consumer<Int>, Function<Any, Any?> {
    override fun accept(count: Int) {
        TextViewExtensions.setPluralText(
            (target as HomeFeedHeaderViewHolder).titleView,
            R.plurals.feed_title_following_company,
            count
        )
    }

    override fun apply(value: Any): Any? {
        return when (kind) {
            // Kind 1 only checks that value is a Pair, then returns the result of invoking target
            // and ignores the pair's contents.
            1 -> {
                value as Pair<*, *>
                (target as Function0<*>).invoke()
            }
            else -> {
                // Any other kind expects Unit, with target as an Option. A present Throwable gives
                // Single.error, and an empty Option gives Single.just(Unit).
                value as Unit
                val error = (target as Option<*>).getOrNull() as Throwable?
                if (error != null) Single.error<Unit>(error) else Single.just(Unit)
            }
        }
    }
}
