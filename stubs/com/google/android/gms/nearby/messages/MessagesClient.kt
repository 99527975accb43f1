// Stand-in for Google Nearby Messages' client (not served by a registry): it keeps what the app publishes and hands the
// messages of peers that come into range (found) to the app's subscribed listeners.
package com.google.android.gms.nearby.messages

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.CopyOnWriteArrayList

class MessagesClient {
    /** The messages the app publishes now. */
    val published = CopyOnWriteArrayList<Message>()
    private val listeners = CopyOnWriteArrayList<MessageListener>()

    fun publish(message: Message): Task<Void?> = done { published += message }

    fun unpublish(message: Message): Task<Void?> = done { published -= message }

    fun subscribe(listener: MessageListener): Task<Void?> = done { listeners += listener }

    fun unsubscribe(listener: MessageListener): Task<Void?> = done { listeners -= listener }

    /** A peer's [message] comes into range: each subscribed listener is told. */
    fun found(message: Message) = listeners.forEach { it.onFound(message) }

    private fun done(action: () -> Unit): Task<Void?> {
        action()
        return Tasks.forResult(null)
    }
}

/** Told of the messages found nearby and lost again. */
abstract class MessageListener {
    open fun onFound(message: Message) {}

    open fun onLost(message: Message) {}
}
