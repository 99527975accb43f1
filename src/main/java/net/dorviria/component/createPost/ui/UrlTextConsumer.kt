package net.dorviria.component.createPost.ui

/**
 * Applies the string to urlInput. Input that is not a String throws ClassCastException.
 */
class UrlTextConsumer <T: Any>(val view: CreatePostUrlEditView) : mc.e_2<Any> {
    override fun accept(t: Any) {
        val url = t as String
        view.fetchOgp(view.model, url)
    }
}
