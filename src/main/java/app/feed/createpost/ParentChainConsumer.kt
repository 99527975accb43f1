/*
 * Casts owner on each call: accept pushes true into PostComposer's sendingState, and apply returns
 * owner as a PostEntity. A wrong owner type throws ClassCastException.
 */
package app.feed.createpost

import app.model.PostEntity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

internal class ParentChainConsumer(
        private val owner: Any,
) : Consumer<Disposable>, Function<Unit, PostEntity> {
    override fun accept(it: Disposable) = (owner as PostComposer).sendingState.accept(true)
    override fun apply(it: Unit) = owner as PostEntity
}
