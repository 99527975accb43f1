/*
 * Detects whether the soft keyboard looks open from how much of the activity's content view is
 * hidden at each layout change, and stores each new state in the Repository. The returned Rx
 * Observable is cold, so measuring and storing happen only while something is subscribed; value
 * reads whatever state was last stored.
 */
package net.dorviria.component.postDetail.ui.postDetail

import android.app.Activity
import android.view.View
import io.reactivex.rxjava3.core.Observable
import javax.inject.Provider
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.rx3.asObservable
import mention.MentionableEditText
import observable.store.StateSource
import views.onLayoutChangedFlow

/**
 * コメント入力欄の状態を管理
 * 画面のレイアウト変化からキーボードが表示されているかを検知し、保存する
 */
class CommentInputStateStore(
    internal val activity: Activity,
    private val repository: Repository,
    internal val mentionableEditTextProvider: Provider<MentionableEditText>
) : StateSource<Boolean> {

    override val value: Boolean get() {
        return repository.commentInputState
    }

    override fun observe(): Observable<Boolean> {
        val keyboardStateFlow = with(activity) {
            findViewById<View>(android.R.id.content).onLayoutChangedFlow
                .map {
                    val location = IntArray(2)
                    it.getLocationOnScreen(location)
                    val mGlobalY = location.last()

                    val screenHeight = it.rootView.height
                    // Root 2000, content top 100 and content height 1100 give 2000 - 1100 - 100 =
                    // 800 hidden pixels, above the 300 threshold (15%), so true.
                    val heightDiff = screenHeight - it.height - mGlobalY
                    // 画面の高さの15%を超えて隠れていればキーボード表示中とみなす
                    heightDiff > screenHeight * 0.15
                }
        }

        // Deduplicating before onEach means the repository is written only when the state flips.
        return keyboardStateFlow
            .distinctUntilChanged()
            .onEach { repository.commentInputState = it }
            .asObservable()
    }

    interface Repository {
        var commentInputState: Boolean
    }
}
