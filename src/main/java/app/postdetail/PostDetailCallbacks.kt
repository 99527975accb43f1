/*
 * Serves two unrelated RxJava callbacks from one class. As a Function it turns a device id into a
 * connection URL from string resources, and as a Consumer it moves an edit text's cursor to the
 * end.
 */
package app.postdetail

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import net.dorviria.R
import net.dorviria.common.ui.views.MentionableEditText
import net.dorviria.domain.usecase.NikkeiUseCase

/**
 * The type of owner depends on the method called: NikkeiUseCase for apply, MentionableEditText
 * for accept.
 */
class PostDetailCallbacks(private val owner: Any?) : Consumer<Any?>, Function<Any?, Any?> {
    override fun apply(arg0: Any?): String {
        val deviceId = arg0 as String
        val sb = StringBuilder()
        val configUseCase = owner as NikkeiUseCase
        sb.append(configUseCase.context.getString(R.string.nikkei_connection_base_url))
        // The URL is the base string followed by the params string, formatted with the id
        // provider's value first and the device id second.
        sb.append(configUseCase.context.getString(R.string.nikkei_connection_params, configUseCase.idProvider.get(), deviceId))
        return sb.toString()
    }

    override fun accept(arg0: Any?) {
        arg0 as Boolean
        val editText = owner as MentionableEditText
        // A selection at the text length puts the cursor after the last character, e.g. index 5
        // for a 5-character text.
        editText.setSelection(editText.text.toString().length)
    }
}
