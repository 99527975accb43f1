/*
 * Exposes the chat template preference as a state source. It emits the current template first,
 * then re-reads it each time a preference change arrives for the chat template key.
 */
package chat

import app.preferences.AppPreferences
import io.reactivex.rxjava3.core.Observable
import json.toStore
import observable.store.StateSource

class ChatTemplateStore(private val eightSharedPreferences: AppPreferences) : StateSource<String> {
    override fun observe(): Observable<String> {
        // The key in the filter must match the key the template is stored under, or updates are
        // never emitted.
        return eightSharedPreferences
            .preferences
            .toStore()
            .filter { (_, key) -> key == "SHARED_KEY_CHAT_TEMPLATE" }
            .map { eightSharedPreferences.chatTemplate }
            .startWithItem(eightSharedPreferences.chatTemplate)
    }

    override val value: String
        get() = eightSharedPreferences.chatTemplate
}
