/*
 * Forwards each example-button tap to the editor's listener as onExampleClick; a non-Unit item
 * throws ClassCastException.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

/**
 * [CreatePostEditorController]のユーザーの「テンプレのタップ」の時のComsumer
 */
class ExampleClickConsumer <T: Any> (val editor: CreatePostEditorController): Consumer<Any> {
    override fun accept(t: Any) {
        t as Unit
        editor.listener.onExampleClick()
    }
}
