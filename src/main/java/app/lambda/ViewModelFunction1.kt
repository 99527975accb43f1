package app.lambda

import io.realm.RealmResults
import net.dorviria.component.myPage.ui.settings.setUserId.SetUserIdViewModel
import net.dorviria.datasource.realm.entity.Category
import app.search2.PersonSearchCountStore

/**
 * Runs one of several one-argument actions, chosen by [`$action`], on the captured [`$context`].
 */
class ViewModelFunction1(@JvmField val `$context`: Any, @JvmField val `$action`: Int) : (Any?) -> Any? {
    /**
     * Any action above 1 falls through to the last branch.
     */
    override fun invoke(p0: Any?): Any? = when(`$action`) {
        0 -> (`$context` as SetUserIdViewModel).let {
            val p1 = p0 as String
            val stateFlow = it.localStateFlow
            // Retries until the new text is stored without a concurrent change in between.
            do {
                val current = stateFlow.value
            } while (!stateFlow.compareAndSet(current, it.localStateFlow.value.copy(loginMailAddressCheckText = p1)))
            Unit
        }
        1 -> {
            // Both casts only check types, and the captured context itself is returned.
            p0 as com.bumptech.glide.RequestBuilder<*>
            `$context` as com.bumptech.glide.RequestBuilder<*>
        }
        else -> {
            // Throws ClassCastException unless the argument is a RealmResults. An empty one yields null
            // here.
            val p1 = p0 as RealmResults<*>
            // The first entry is read, but nothing is done with it.
            p1.firstOrNull() as Category?
            `$context` as PersonSearchCountStore
            Unit
        }
    }
}
