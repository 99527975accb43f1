/*
 * Checks each text as a URL, publishes the result on urlValidity, and then updates OGP visibility,
 * in that order.
 */
package net.dorviria.component.createPost.ui

import android.webkit.URLUtil
import io.reactivex.rxjava3.functions.Consumer

class UrlValidityConsumer <T: Any>(val view: CreatePostUrlEditView) : Consumer<Any> {
    override fun accept(t: Any) {
        val isValidUrl = URLUtil.isValidUrl((t as CharSequence).toString())
        view.urlValidity.onNext(isValidUrl)
        view.updateOgpVisibility(isValidUrl)
    }
}
