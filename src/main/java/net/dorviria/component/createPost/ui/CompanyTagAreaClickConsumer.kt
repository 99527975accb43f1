/*
 * Forwards each company-tag-area tap to the editor's listener as onCompanyTagAreaClick; items must
 * be Unit or the cast throws.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Consumer
import kotlin.Unit

/**
 * [CreatePostEditorController]のユーザーの「企業タグエリアをタップ」の時のComsumer
 */
class CompanyTagAreaClickConsumer <T: Any> (val editor: CreatePostEditorController): Consumer<Any> {
    override fun accept(t: Any) {
        t as Unit
        editor.listener.onCompanyTagAreaClick()
    }
}
