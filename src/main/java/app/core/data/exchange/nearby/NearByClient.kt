package app.core.data.exchange.nearby

import android.content.Context
import com.google.android.gms.nearby.Nearby
import com.google.android.gms.nearby.messages.Message
import com.google.android.gms.nearby.messages.MessageListener
import com.google.android.gms.nearby.messages.MessagesClient
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableEmitter

/** Google Nearby Messages as streams: the client, the messages found nearby, and publishing. */
class NearByClient(private val context: Context) {
    class ClientState(val client: MessagesClient, val isConnected: Boolean)

    class PublishState(val isPublished: Boolean)

    /** Hands the messages found nearby to the stream that [subscribe] made. */
    class MessageEventListener : MessageListener() {
        internal var emitter: ObservableEmitter<Message>? = null

        override fun onFound(message: Message) {
            emitter?.onNext(message)
        }
    }

    /** The Play services messages client (connected as soon as it is made). */
    val clients: Observable<ClientState> = Observable.fromCallable { ClientState(Nearby.getMessagesClient(context), true) }

    /** The messages [client] finds nearby while subscribed; disposing unsubscribes. */
    fun subscribe(client: MessagesClient, listener: MessageEventListener): Observable<Message> = Observable.create { emitter ->
        listener.emitter = emitter
        client.subscribe(listener).addOnFailureListener { emitter.tryOnError(it) }
        emitter.setCancellable { client.unsubscribe(listener) }
    }

    /** Publishes [message] to nearby devices until disposed. */
    fun publish(message: Message): Observable<PublishState> = Observable.create { emitter ->
        val client = Nearby.getMessagesClient(context)
        client.publish(message)
            .addOnSuccessListener { emitter.onNext(PublishState(true)) }
            .addOnFailureListener { emitter.tryOnError(it) }
        emitter.setCancellable { client.unpublish(message) }
    }
}
