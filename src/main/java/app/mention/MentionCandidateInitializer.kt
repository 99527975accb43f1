/*
 * Connects a RecyclerView of mention candidates to a state source and keeps the resulting
 * subscription. bindCandidates subscribes first and then sets up the list's decorations, adapter
 * and layout manager. Each emitted list passes through CandidatesVisibilityListener, which shows
 * or hides the list, installs a callback on the content area and then hands the list to the
 * adapter. The subscription is held in a private DisposableGroup, and the DisposableContainer
 * methods forward to it.
 */
package app.mention

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.cardimage.ViewExtensions
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import net.dorviria.R
import net.dorviria.common.ui.mention.MentionCandidatesAdapter
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.component.createPost.ui.ContentAreaScrollView
import net.dorviria.domain.mention.MentionCandidate
import net.dorviria.ui.utils.DividerItemDecoration
import io.reactivex.rxjava3.internal.functions.Functions
import observable.store.StateSource

public class MentionCandidateInitializer(public val context: Context) : DisposableContainer {
    private val disposables = DisposableGroup()

    public fun bindCandidates(
        mentionCandidatesStore: StateSource<List<MentionCandidate>>,
        mentionCandidates: RecyclerView,
        contentArea: ContentAreaScrollView,
        editText: MentionableEditText,
        mentionCandidatesAdapter: MentionCandidatesAdapter
    ) {
        // startWithItem sends the store's current value first, so visibility and contents match
        // the state at once without waiting for a change. Errors are not handled here and go to
        // RxJava's missing-error-handler path.
        disposables.putDisposable(mentionCandidatesStore.observe()
            .startWithItem(mentionCandidatesStore.value)
            .subscribe(
                CandidatesVisibilityListener(
                    mentionCandidates,
                    contentArea,
                    mentionCandidatesAdapter, this,
                    editText
                ), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION
            ))
        // Two DividerItemDecorations are attached, one before and one after the adapter is set.
        // Both stay on the list, with the same 12 argument and different drawables, and are drawn
        // in the order they were added.
        mentionCandidates.addItemDecoration(
            DividerItemDecoration(
                context, 12,
                divider = ContextCompat.getDrawable(context, R.drawable.mention_item_divider)
            )
        )
        mentionCandidates.setAdapter(mentionCandidatesAdapter)
        mentionCandidates.setLayoutManager(LinearLayoutManager(context))
        // The list's size can change as candidates come and go, so RecyclerView is told not to
        // treat its size as fixed.
        mentionCandidates.setHasFixedSize(false)
        mentionCandidates.addItemDecoration(
            DividerItemDecoration(
                context, 12,
                divider = ContextCompat.getDrawable(context, R.drawable.mention_candidate_divider)
            )
        )
    }

    /**
     * Forwards to the group, and the key may be null.
     */
    override fun add(disposable: Disposable, key: String?) {
        disposables.add(disposable, key)
    }

    override fun dispose(key: String?) {
        disposables.dispose(key)
    }

    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }

    /**
     * T is left open, but the only subscriber shown is on a StateSource of List<MentionCandidate>,
     * which the cast in accept relies on.
     */
    private class CandidatesVisibilityListener<T>(
        private val mentionCandidates: RecyclerView,
        private val contentArea: ContentAreaScrollView,
        private val adapter: MentionCandidatesAdapter,
        private val initializer: MentionCandidateInitializer,
        private val editText: MentionableEditText
    ) : Consumer<T> {
        override fun accept(t: T) {
            val candidates = t as List<MentionCandidate>
            if (candidates.isEmpty()) {
                mentionCandidates.setVisibility(View.GONE)

                // An empty list hides the view and, after the next global layout, runs
                // ContentAreaLayoutAction on the content area.
                ViewExtensions.doOnGlobalLayout(
                    mentionCandidates,
                    ContentAreaLayoutAction(contentArea, initializer)
                )
            } else {
                mentionCandidates.setVisibility(View.VISIBLE)
                // Each non-empty emission installs a new ContentScrollListener, replacing the
                // content area's scroll callback.
                contentArea.setOnContentScrollChanged(
                    ContentScrollListener(
                        contentArea, editText, initializer
                    )
                )
            }

            // The adapter is updated in both branches, so an empty emission also clears the
            // adapter's items.
            adapter.updateCandidates(candidates)
        }
    }
}
