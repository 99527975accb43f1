package net.dorviria.component.createPost.ui

import kotlin.Unit

/**
 * [CreatePostEditorController]のユーザーの「テンプレのタップ」の時のComsumer
 */
class ExampleClickConsumer <T: Any> (val editor: CreatePostEditorController): mc.e_2<Any> {
    /**
     * Click events carry Unit. Any other value throws ClassCastException.
     */
    override fun accept(t: Any) {
        t as Unit
        editor.listener.onExampleClick()
    }
}
