package app.home.badge

import com.jakewharton.rxrelay3.BehaviorRelay
import io.reactivex.rxjava3.core.Observable

/**
 * Holds the "new feed posts" flag behind the home badge. The badge-count sync sets it when the
 * feed has unread posts; observers get the current state first, then each value set, changed or not.
 */
class HomeBadgeFlagStore : HomeBadgeStateSource {

    val flag = Flag()

    override fun observe(): Observable<HomeBadge> =
        flag.values.map { HomeBadge(it) }

    override val value: HomeBadge
        get() = HomeBadge(flag.values.value!!)

    class Flag {
        internal val values: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

        fun setFlag(value: Boolean) {
            values.accept(value)
        }
    }
}
