/*
 * Rx consumer whose `kind` picks how a value is applied to `target`: text for a `TextView`, or a
 * Realm save for a JSON node.
 */
package app.profile.form

import android.widget.TextView
import app.chat3.FetchRoomCountAction
import app.chat3.SaveJsonToRealmFunction
import com.fasterxml.jackson.databind.JsonNode
import io.reactivex.rxjava3.functions.Consumer

class BindingConsumer(val target: Any, val kind: Int) : Consumer<Any> {
    override fun accept(value: Any) {
        // Kind 0 expects a `TextView` target and a `CharSequence` value. Any other kind expects a
        // `FetchRoomCountAction` and a `JsonNode`. A mismatch throws `ClassCastException`.
        when (kind) {
            0 -> {
                val text = value as CharSequence
                (target as TextView).text = text
            }
            else -> {
                val json = value as JsonNode
                val action = target as FetchRoomCountAction
                action.realmManager.executeTransaction(SaveJsonToRealmFunction(json))
            }
        }
    }
}
