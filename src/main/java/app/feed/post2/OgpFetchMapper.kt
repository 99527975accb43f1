/*
 * Wraps an edited attachment's uri in an Observable that runs EmitterRunnable with the loader on
 * each subscription; callers receive it typed as Any.
 */
package app.feed.post2

import comment.EmitterRunnable
import app.feed.createpost.PostComposer
import functions.Function3
import app.image4.EightImageLoader
import io.reactivex.rxjava3.core.Observable

class OgpFetchMapper(val loader: EightImageLoader) : Function3<PostComposer.ComposeState.Attachment.Edit, Any> {
    override fun apply(it: PostComposer.ComposeState.Attachment.Edit): Any =
        Observable.create(EmitterRunnable(loader, it.uri))
}
