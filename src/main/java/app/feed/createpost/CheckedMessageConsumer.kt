/*
 * A singleton Consumer of PostEntity whose accept ignores every value.
 */
package app.feed.createpost

import app.model.PostEntity
import io.reactivex.rxjava3.functions.Consumer

object CheckedMessageConsumer : Consumer<PostEntity> {
    override fun accept(t: PostEntity) {
    }
}
