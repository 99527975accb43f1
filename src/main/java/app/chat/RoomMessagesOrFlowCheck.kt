/*
 * Chooses its behaviour by kind. Kind 0 reads a room's message list from Realm and returns copies
 * made by the entity store. Any other kind takes an Int count and a context element and compares
 * the element with the one stored under the same key in payload. It returns the count plus one on
 * a match and Int.MIN_VALUE on a mismatch. For one key it walks parent handles and raises an error
 * when the expected element is not reached.
 */
package app.chat

import io.realm.Realm

import app.util4.Preconditions
import net.dorviria.datasource.realm.entity.ConversationEntity
import net.dorviria.datasource.realm.entity.MessageEntity
import net.dorviria.domain.chat.RoomId
import app.realm.RealmEntityStore

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function2

class RoomMessagesOrFlowCheck(
    val payload: Any,
    val kind: Int,
) : Function2<Any?, Any?, Any> {
    override fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            0 -> {
                val entityStore = first as RealmEntityStore
                val realm = second as Realm
                val room = entityStore.findRoomEntity(realm, payload as RoomId)
                Preconditions.requireNonNullValue<ConversationEntity>(room)
                val skills = room!!.skills
                // The list is presized to the message count and filled in room order with the
                // store's copies.
                return ArrayList<MessageEntity>(skills.size).apply {
                    skills.forEach { skill ->
                        add(
                            entityStore.copyToRealm(skill, realm) as MessageEntity
                        )
                    }
                }
            }
            // Checks that the emission comes from the collecting coroutine
            else -> {
                // first carries the running Int count and second the next element; the return
                // value is the new count.
                val previousIndex = first as Int
                val currentElement = second as CoroutineContext.Element
                val key = currentElement.key
                // The expected element is looked up by the same key in payload's e map.
                val expectedElement = (payload as ze.x_2<*>).e[key]
                if (key === ve.t1_2.a_2) {
                    val expectedJob = expectedElement as ve.t1_2?
                    var unboxedChild = currentElement as ve.t1_2?
                    while (true) {
                        if (unboxedChild === null) break
                        if (unboxedChild === expectedJob) break
                        if (unboxedChild !is af.v_2<*>) break
                        val parentHandle = ve.y1_2.e.get(unboxedChild) as ve.r_2?
                        unboxedChild = parentHandle?.parent
                    }
                    if (unboxedChild !== expectedJob) {
                        error(
                            "Flow invariant is violated:\n" +
                                "\t\tEmission from another coroutine is detected.\n" +
                                "\t\tChild of $unboxedChild, expected child of $expectedJob.\n" +
                                "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A match counts only when an expected element exists; with none expected, the
                    // walk must end at null and the count stays the same.
                    return if (expectedJob === null) previousIndex else previousIndex + 1
                }

                // Other keys need the identical instance; Int.MIN_VALUE keeps the total negative
                // through any later increments.
                return if (currentElement !== expectedElement) Int.MIN_VALUE else previousIndex + 1
            }
        }
    }
}
