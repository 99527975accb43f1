package net.dorviria.component.createPost.ui

import com.jakewharton.rxbinding4.widget.TextViewTextChangeEvent
import io.reactivex.rxjava3.functions.Consumer

class UrlSchemeConsumer(private val view: CreatePostUrlEditView) : Consumer<TextViewTextChangeEvent> {
    override fun accept(event: TextViewTextChangeEvent) {
        val currentText = event.text.toString()
        // httpで始まらない入力の先頭にhttps://を付ける
        when {
            currentText.isEmpty() -> return
            currentText.length in 1..<"http".length -> {
                if (currentText == "http".substring(0, currentText.length)) return
            }
            currentText.startsWith("http") -> return
        }
        val schemeAddedText = "https://${event.text}"

        // setText fires another event, but that text starts with http and returns.
        view.getEditText().setText(schemeAddedText)
        view.getEditText().setSelection(schemeAddedText.length)
    }
}
