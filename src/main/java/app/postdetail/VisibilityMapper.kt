/*
 * Maps an optional post stats value to a view visibility. The result is VISIBLE only when the
 * value holds PostStats.Visible, and GONE when it is empty or holds anything else.
 */
package app.postdetail

import android.view.View
import app.feed.post.PostStats
import io.reactivex.rxjava3.functions.Function
import option.NoneOption
import option.Option
import option.SomeOption

object VisibilityMapper : Function<Option<*>, Int> {
    override fun apply(it: Option<*>): Int = when (it) {
        NoneOption -> View.GONE
        is SomeOption<*> -> if (it.value is PostStats.Visible) View.VISIBLE else View.GONE
    }
}
