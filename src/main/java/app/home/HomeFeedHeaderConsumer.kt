/*
 * Implements three RxJava callbacks over one target. accept sets the followed-person plural count
 * or stores a list of items, depending on kind. apply combines a stored error with a new one, and
 * test compares a pair's second value with target. Only accept reads kind; apply and test assume
 * their own target types.
 */
package app.home

import android.widget.TextView
import app.cardimage.TextViewExtensions
import app.profile3.MyPageItemsStore
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.exceptions.CompositeException
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Predicate
import net.dorviria.R
import net.dorviria.component.main.ui.main.home.HomeFeedHeaderViewHolder
import option.Option

class HomeFeedHeaderConsumer(val target: Any, val kind: Int) :
    Consumer<Any>, Predicate<Pair<*, *>>, Function<Throwable, Single<Unit>> {

    override fun accept(value: Any) {
        when (kind) {
            0 -> {
                // Kind 0 expects an Int count and a HomeFeedHeaderViewHolder target.
                val count = value as Int
                val countView = (target as HomeFeedHeaderViewHolder).countView
                TextViewExtensions.setPluralText(countView, R.plurals.feed_title_following_user, count)
            }
            else -> {
                // Any other kind assigns the value to MyPageItemsStore.items without checking the
                // element types. A value that is not a List throws ClassCastException.
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>
                (target as MyPageItemsStore).items = list
            }
        }
    }

    /** Combines the stored primary error, if any, with [secondary]. */
    override fun apply(secondary: Throwable): Single<Unit> {
        // The result is always a failed Single. When both errors exist, CompositeException holds
        // the primary error first, then the secondary.
        val primary = (target as Option<*>).getOrNull() as Throwable?
        return Single.error(if (primary != null) CompositeException(primary, secondary) else secondary)
    }

    /**
     * Compared with equals, so a pair matches only when its second element equals target; a null
     * second element never matches.
     */
    override fun test(pair: Pair<*, *>): Boolean = pair.second == target as String
}
