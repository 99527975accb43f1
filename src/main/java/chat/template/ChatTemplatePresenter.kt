/*
 * Binds the chat template EditText to a stream that reports whether it holds any text, and seeds
 * the field with the stored template. If the store is empty, it uses a default string instead.
 * Subscriptions added through the DisposableContainer methods, with their tag strings, go into one
 * DisposableGroup.
 */
package chat.template

import android.view.View
import android.widget.EditText
import chat.ChatTemplateStore
import com.jakewharton.rxbinding4.widget.textChanges
import app.rx.zip.DisposableContainer
import app.rx.zip.DisposableGroup
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import net.dorviria.R
import app.preferences.AppPreferences

class ChatTemplatePresenter(internal val view: View,
                            internal val eightSharedPreferences: AppPreferences,
                            chatTemplateStore: ChatTemplateStore) : DisposableContainer {
    private val disposables: DisposableGroup = DisposableGroup()
    private val templateText by lazy { view.findViewById<EditText>(R.id.chat_template) }
    /**
     * This is built during construction, so the lazy lookup runs right away and the view must
     * already contain chat_template. The stream emits only when the text flips between empty and
     * non-empty: typing "a" then "ab" gives a single true.
     */
    val hasTemplateText: Observable<Boolean> = templateText.textChanges()
            .share()
            .map { input: CharSequence -> input.isNotEmpty() }
            .distinctUntilChanged()

    init {
        val defaultText2 = if (chatTemplateStore.value.isEmpty()) view.context.getString(R.string.v8_activity_chat_room_template_message_default)
        else chatTemplateStore.value
        templateText.setText(defaultText2)
    }

    override fun add(disposable: Disposable, str: String?) {
        disposables.add(disposable, str)
    }

    override fun dispose(str: String?) {
        disposables.dispose(str)
    }

    override fun addChild(child: DisposableContainer) {
        disposables.addChild(child)
    }
}
