/*
 * Turns the stored person search count into badge text and republishes it on the main thread. A
 * new badge goes out only when it differs from the previous one.
 */
package app.search2

import androidx.compose.runtime.internal.StabilityInferred
import app.rx.zip.observeOnMain
import app.search.section.SearchResultBadge
import io.reactivex.rxjava3.core.Observable
import tabs.StatusSource

/**
 * [PersonSearchCountStore]の値を[SearchResultBadge]に変換し、購読を許可するクラス
 */
@StabilityInferred(parameters = 0)
class PersonSearchCountState(val eightPersonSearchCountStore: PersonSearchCountStore) : StatusSource {
    override val value: SearchResultBadge
        get() {
            val priority = eightPersonSearchCountStore.value
            // A count of 0 gives empty text, 31 gives "30+", 30 gives "30", and 7 gives "7".
            // Negative counts fall to the else branch and appear as-is.
            return when {
                priority == 0 -> SearchResultBadge("")
                priority > 30 -> {
                    SearchResultBadge("30+")
                }
                else -> SearchResultBadge(priority.toString())
            }
        }

    override fun observe(): Observable<SearchResultBadge> {
        return eightPersonSearchCountStore.countShared.observeOnMain()
            .map {
                // The emitted count is not used. value reads the realm again at this point, and
                // distinctUntilChanged then drops badges equal to the previous one.
                value
            }
            .distinctUntilChanged()
    }
}
