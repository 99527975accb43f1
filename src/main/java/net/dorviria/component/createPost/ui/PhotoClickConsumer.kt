package net.dorviria.component.createPost.ui

import kotlin.Unit

/**
 * [CreatePostEditorController]のユーザーの「写真ソースをタップ」の時のComsumer
 */
class PhotoClickConsumer<T: Any> (val editor: CreatePostEditorController): mc.e_2<Any> {
    /**
     * Click events carry Unit. Any other value throws ClassCastException.
     */
    override fun accept(t: Any) {
        t as Unit
        editor.listener.onSelectedPhotoClick()
    }
}
