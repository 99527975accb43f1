/*
 * Starts an OGP fetch on the view's model for each String URL it receives.
 */
package net.dorviria.component.createPost.ui

import io.reactivex.rxjava3.functions.Consumer

class UrlTextConsumer <T: Any>(val view: CreatePostUrlEditView) : Consumer<Any> {
    override fun accept(t: Any) {
        val url = t as String
        view.fetchOgp(view.model, url)
    }
}
