/*
 * Forwards each attached-image tap to the editor's listener as onSelectedPhotoClick; a non-Unit
 * item throws ClassCastException.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

/**
 * [CreatePostEditorController]のユーザーの「写真ソースをタップ」の時のComsumer
 */
class PhotoClickConsumer<T: Any> (val editor: CreatePostEditorController): Consumer<Any> {
    override fun accept(t: Any) {
        t as Unit
        editor.listener.onSelectedPhotoClick()
    }
}
