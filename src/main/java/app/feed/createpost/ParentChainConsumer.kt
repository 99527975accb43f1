package app.feed.createpost

import app.model.PostEntity
import mc.e_2
import mc.h_2

internal class ParentChainConsumer(
        private val owner: Any,
) : e_2<kc.b>, h_2<Unit, PostEntity> {
    override fun accept(it: kc.b) = (owner as PostComposer).sendingState.accept(true)
    override fun apply(it: Unit) = owner as PostEntity
}
