package app.postdetail.comment

import app.cardimage.KeyboardHelper
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe

/**
 * Opens (show true: focus and soft keyboard) or closes the post detail's comment input, then
 * completes with Unit. Runs on the main thread, where the use case subscribes it.
 */
class CommentInputVisibilityOnSubscribe(
    private val show: Boolean,
    private val useCase: CommentInputStoreImpl,
) : SingleOnSubscribe<Unit> {
    override fun subscribe(emitter: SingleEmitter<Unit>) {
        val store = useCase.commentInputStatusStore
        val editText = store.mentionableEditTextProvider.get()
        if (show) {
            KeyboardHelper.showSoftInput(store.activity, editText)
        } else {
            editText.clearFocus()
            KeyboardHelper.hideKeyboard(store.activity, editText)
        }
        emitter.onSuccess(Unit)
    }
}
