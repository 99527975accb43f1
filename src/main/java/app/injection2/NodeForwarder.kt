/*
 * Hands each received JSON node to a fetch-room-ids action's realm manager as a new listener.
 * needsSync reads a y4_2 target instead, so each method needs target to be the matching type.
 */
package app.injection2

import android.text.TextUtils
import app.person.store.RealmActionFunction
import com.fasterxml.jackson.databind.JsonNode
import app.injection2.y4_2
import app.chat3.FetchRoomIdsByPersonAction
import io.reactivex.rxjava3.functions.Consumer

class NodeForwarder(val target: Any?) : Consumer<Any> {
    override fun accept(o: Any) {
        val json = o as JsonNode
        val manager = (target as FetchRoomIdsByPersonAction).realmManager
        // Each call wraps the node in a new RealmActionFunction, and the unchecked cast lets it
        // register as a store extension lambda.
        @Suppress("UNCHECKED_CAST")
        manager.addListener(RealmActionFunction(json, 1) as app.realm.RealmEntityStore.(io.realm.Realm) -> Unit)
    }
    // true when the app id is empty and the logger accepts level 3
    fun needsSync(): Boolean {
        val manager = target as y4_2
        if (TextUtils.isEmpty(manager.e)) {
            val logger = manager.t
            y4_2.g(logger)
            if (logger.u(3)) return true
        }
        // When manager.e is non-empty, the logger is never consulted and the result is false.
        return false
    }
}
