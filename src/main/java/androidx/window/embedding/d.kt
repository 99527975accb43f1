/*
 * Wraps one object, d, and serves three callbacks, each of which casts d to the type it needs, so
 * an instance only works for the callback that matches what it was built with. As a Single source
 * it listens for sync finish, failure and maintenance broadcasts and then starts the sync worker.
 * As an insets listener it passes insets on to the children of a view group. As a predicate it
 * defers to EmbeddingAdapter.h.
 */
package androidx.window.embedding

import android.content.IntentFilter
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.window.extensions.core.util.function.Predicate
import net.dorviria.common.component.worker.AllSyncWorker
import net.dorviria.common.domain.usecase.AllSyncUseCase
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

class d(@JvmField val d: Any) :
    Predicate<Any?>,
    OnApplyWindowInsetsListener,
    SingleOnSubscribe<Any> {
    override fun subscribe(emitter: SingleEmitter<Any>) {
        val receiver = AllSyncUseCase.AllSyncReceiver(emitter)
        val filter = IntentFilter("net.dorviria.ALL_SYNC_FINISH")
        filter.addAction("net.dorviria.ALL_SYNC_FAILED")
        filter.addAction("net.dorviria.SERVER_MAINTENANCE")
        val useCase = d as AllSyncUseCase
        // The receiver is registered before the worker is enqueued, so a result broadcast can't
        // come before a listener exists; not exported keeps other apps from sending it.
        ContextCompat.registerReceiver(useCase.context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
        AllSyncWorker.Companion.enqueue(useCase.context, false)
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val viewGroup: ViewGroup = d as com.urbanairship.iam.view.a_2
        for (i in 0 until viewGroup.childCount) {
            // Delegate a copy to every child view without consuming the insets.
            ViewCompat.dispatchApplyWindowInsets(viewGroup.getChildAt(i), WindowInsetsCompat(insets))
        }
        // The same insets are returned unconsumed rather than a consumed copy.
        return insets
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any?) =
        EmbeddingAdapter.h(d as SplitPairRule, t as Pair<Any, Any>)
}
